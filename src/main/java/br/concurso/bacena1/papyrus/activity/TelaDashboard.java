package br.concurso.bacena1.papyrus.activity;

import android.app.Activity;
import android.os.Bundle;

import br.concurso.processual.trabalho.online.papyrus.R;

public class TelaDashboard extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_dashboard);
	}
}
