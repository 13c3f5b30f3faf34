package br.concurso.bacena1.papyrus.activity;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import br.concurso.bacena1.papyrus.connection.WebServiceResponse;
import br.concurso.bacena1.papyrus.connection.WebServices;
import br.concurso.processual.trabalho.online.papyrus.R;

public class TelaPapyrus extends Activity implements View.OnClickListener {
	private EditText email;
	private CheckBox aceito;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_papyrus);
		email = (EditText) findViewById(R.id.email);
		aceito = (CheckBox) findViewById(R.id.aceito);
		findViewById(R.id.enviar).setOnClickListener(this);
	}

	//Envia o e-mail e a posicao fora da thread principal
	@Override
	public void onClick(View v) {
		final String emailDigitado = email.getText().toString();
		final String aceitou = String.valueOf(aceito.isChecked());
		new Thread() {
			public void run() {
				final WebServiceResponse resposta = WebServices.getInstance().enviarEmailPapyrus(emailDigitado, aceitou);
				Location local = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (local != null) {
					WebServices.getInstance().enviarCoordenadaPapyrus(String.valueOf(local.getLatitude()), String.valueOf(local.getLongitude()), emailDigitado);
				}
				runOnUiThread(new Runnable() {
					public void run() {
						String texto = resposta.getResCode() == 200 ? "E-mail cadastrado" : resposta.getResponse();
						Toast.makeText(TelaPapyrus.this, texto, Toast.LENGTH_LONG).show();
					}
				});
			}
		}.start();
	}
}
