/*
 * Sends an email consent or a pair of coordinates to a remote service as HTTP GET query strings
 * and wraps the outcome in a WebServiceResponse. One eager singleton owns a single
 * DefaultHttpClient that both request methods share, and each request resets that client's
 * 10-second connect and read timeouts before executing. responseJSON reads each body fully into
 * memory. Any failure while executing or reading is reported as code 404 with a connection message
 * rather than thrown.
 */
package br.concurso.bacena1.papyrus.connection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class WebServices {
	private static WebServices _instance = new WebServices();
	public String url = "http://services.example:8080";
	/**
	 * Shared by every request, so timeout settings made by one call stay in force for all later
	 * calls.
	 */
	public DefaultHttpClient _httpclient;

	private WebServices() {
		_httpclient = new DefaultHttpClient();
	}
	public static WebServices getInstance() { return _instance; }

	private String responseString(InputStream is) throws IOException {
		byte[] bytes = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Reads until read returns 0 or -1 and decodes the collected bytes with the platform's
		// default charset.
		while(true) {
			int lidos = is.read(bytes);
			if (lidos <= 0) { break; }
			baos.write(bytes, 0, lidos);
		}
		return new String(baos.toByteArray());		
	}
	
	private String responseJSON(InputStream is) throws IOException {
		byte[] bytes = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		while(true) {
			int lidos = is.read(bytes);
			if (lidos <= 0) { break; }
			baos.write(bytes, 0, lidos);
		}
		
		String result = new String(baos.toByteArray());
		String properString = "";
			
		char[] utf8 = result.toCharArray();
		// Keeps only chars whose value is below 65000, so any char from 65000 up to 65535 is
		// removed from the body before it is returned.
		for (int i=0; i<utf8.length; i++) {
		 if (utf8[i]<65000) {
		  properString += utf8[i]; 
		 }
		}

		return properString;		
	}
	

	public String getUUID() {
		// A random UUID string has 36 characters; dropping its four hyphens leaves 32 hex digits.
		UUID idOne = UUID.randomUUID();
		String uuid = idOne.toString();
		String uuid32 = "";
		for (int i = 0; i < uuid.length(); i++) {
			if (uuid.charAt(i) != '-') { // Ignora o hifen
				uuid32 += uuid.charAt(i); // concatena
			}
		}
		return uuid32;
	}
	
	public WebServiceResponse enviarCoordenadaPapyrus(String latitude, String longitude, String email) {
		WebServiceResponse resposta = new WebServiceResponse();

		String latitudeEncoded = latitude;
		String longitudeEncoded = longitude;
		String emailEncoded = email;
		
		// If encoding fails, the raw values stay in place and the request is still sent.
		try {
			latitudeEncoded = URLEncoder.encode(latitude, "UTF-8");
			longitudeEncoded = URLEncoder.encode(longitude, "UTF-8");
			emailEncoded = URLEncoder.encode(email, "UTF-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String urlService = url + "/web/posicao/cadastra?email="+emailEncoded+"&app=direito-processual-trabalho-online&dispositivo=android&latitude="+latitudeEncoded+"&longitude="+longitudeEncoded;
		String result = "";
		int resCode = 0;
		
		HttpConnectionParams.setConnectionTimeout(_httpclient.getParams(), 10000);
		HttpConnectionParams.setSoTimeout(_httpclient.getParams(), 10000);
		HttpGet httpget = new HttpGet(urlService);
		try {
			HttpResponse response = _httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();
			// With no entity, resCode stays 0 and result stays empty, and that pair is what the
			// caller receives.
			if (entity != null) {
				InputStream instream = entity.getContent();
				try {
					result = responseJSON(instream);
				} finally {
					instream.close();
				}
				// The status code is read only after the body stream has been drained and closed.
				resCode = response.getStatusLine().getStatusCode();
			}
			resposta.setResCode(resCode);
			resposta.setResponse(result);
		} catch (Exception e) {
			// This 404 is set locally for any exception, such as a timeout or an unreachable host;
			// the server did not send it.
			resposta.setResCode(404);
			resposta.setResponse("Verifique sua conexão");
		}
		return resposta;
	}
	
	public WebServiceResponse enviarEmailPapyrus(String email, String aceitou) {
		WebServiceResponse resposta = new WebServiceResponse();
				
		String emailEncoded = email;
		
		try {
			emailEncoded = URLEncoder.encode(email, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		// aceitou is inserted without URL encoding, so it must already be safe to place in a query
		// string.
		String urlService = url + "/web/cliente/cadastra?email="+emailEncoded+"&app=direito-processual-trabalho-online&concorda="+aceitou+"&dispositivo=android";
		String result = "";
		int resCode = 0;
		
		HttpConnectionParams.setConnectionTimeout(_httpclient.getParams(), 10000);
		HttpConnectionParams.setSoTimeout(_httpclient.getParams(), 10000);
		HttpGet httpget = new HttpGet(urlService);
		try {
			HttpResponse response = _httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream instream = entity.getContent();
				try {
					result = responseJSON(instream);
				} finally {
					instream.close();
				}
				resCode = response.getStatusLine().getStatusCode();
			}
			resposta.setResCode(resCode);
			resposta.setResponse(result);
		} catch (Exception e) {
			resposta.setResCode(404);
			resposta.setResponse("Verifique sua conexão");
		}
		return resposta;
	}
}
