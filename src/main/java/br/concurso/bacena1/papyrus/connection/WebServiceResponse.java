package br.concurso.bacena1.papyrus.connection;

public class WebServiceResponse {
	private int resCode;
	private String response;

	public int getResCode() {
		return resCode;
	}

	public void setResCode(int resCode) {
		this.resCode = resCode;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}
}
