package br.concurso.bacena1.papyrus.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import br.concurso.bacena1.papyrus.bd.DatabaseHelper;
import br.concurso.bacena1.papyrus.domain.DireitoProcessualTrabalho;
import br.concurso.bacena1.papyrus.domain.Questao;

public class TelaDisciplinas extends ListActivity {
	private final DireitoProcessualTrabalho[] disciplinas = DireitoProcessualTrabalho.values();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] descricoes = new String[disciplinas.length];
		for (int i = 0; i < disciplinas.length; i++) {
			descricoes[i] = disciplinas[i].getDescricao();
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, descricoes));
	}

	//Inicia um novo simulado da disciplina: suas questoes voltam a nao vistas
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		DireitoProcessualTrabalho disciplina = disciplinas[position];
		SQLiteDatabase db = DatabaseHelper.getInstance(this).getDatabase();
		db.execSQL("UPDATE questao SET vista = 0 WHERE disciplina = ?", new Object[] { disciplina.name() });
		Cursor c = db.rawQuery("SELECT codigo FROM questao WHERE disciplina = ? ORDER BY codigo LIMIT 1", new String[] { disciplina.name() });
		if (c.moveToFirst()) {
			Intent intent = new Intent(this, TelaContinuarProva.class);
			intent.putExtra(TelaContinuarProva.QUESTAO, new Questao(c.getString(0), disciplina));
			startActivity(intent);
		} else {
			Toast.makeText(this, "Não há questões de " + disciplina.getDescricao(), Toast.LENGTH_SHORT).show();
		}
		c.close();
		db.close();
	}
}
