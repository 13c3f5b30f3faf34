package br.concurso.bacena1.papyrus.activity;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import br.concurso.bacena1.papyrus.bd.DatabaseHelper;
import br.concurso.bacena1.papyrus.domain.Questao;
import br.concurso.bacena1.papyrus.fragment.FragmentContinuarProva;
import br.concurso.processual.trabalho.online.papyrus.R;

public class TelaContinuarProva extends Activity {
	public static final String QUESTAO = "questao";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_prova);
		Questao questao = (Questao) getIntent().getSerializableExtra(QUESTAO);
		((FragmentContinuarProva) getFragmentManager().findFragmentById(R.id.prova)).populaQuestao(questao);

		SQLiteDatabase db = DatabaseHelper.getInstance(this).getDatabase();
		db.execSQL("UPDATE questao SET vista = 1 WHERE codigo = ?", new Object[] { questao.getCodigo() });
		db.close();
	}
}
