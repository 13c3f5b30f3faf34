package br.concurso.bacena1.papyrus.activity;

import java.util.ArrayList;
import java.util.List;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import br.concurso.bacena1.papyrus.bd.DatabaseHelper;
import br.concurso.bacena1.papyrus.domain.DireitoProcessualTrabalho;
import br.concurso.bacena1.papyrus.domain.Questao;

public class TelaListaContinuarSimulado extends ListActivity {

	//Questoes nao vistas das disciplinas com simulado em andamento (alguma questao ja vista)
	@Override
	protected void onResume() {
		super.onResume();
		List<Questao> questoes = new ArrayList<Questao>();
		SQLiteDatabase db = DatabaseHelper.getInstance(this).getDatabase();
		Cursor c = db.rawQuery("SELECT codigo, disciplina FROM questao WHERE vista = 0"
				+ " AND disciplina IN (SELECT disciplina FROM questao WHERE vista = 1) ORDER BY codigo", null);
		while (c.moveToNext()) {
			questoes.add(new Questao(c.getString(0), DireitoProcessualTrabalho.valueOf(c.getString(1))));
		}
		c.close();
		db.close();
		setListAdapter(new ArrayAdapter<Questao>(this, android.R.layout.simple_list_item_1, questoes));
		if (questoes.isEmpty()) {
			Toast.makeText(this, "Nenhum simulado em andamento", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, TelaContinuarProva.class);
		intent.putExtra(TelaContinuarProva.QUESTAO, (Questao) l.getItemAtPosition(position));
		startActivity(intent);
	}
}
