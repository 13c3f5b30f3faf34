package br.concurso.bacena1.papyrus.activity;

import java.util.ArrayList;
import java.util.List;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import br.concurso.bacena1.papyrus.bd.DatabaseHelper;
import br.concurso.bacena1.papyrus.domain.DireitoProcessualTrabalho;

public class TelaListaEstatistica extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> linhas = new ArrayList<String>();
		SQLiteDatabase db = DatabaseHelper.getInstance(this).getDatabase();
		Cursor c = db.rawQuery("SELECT disciplina, SUM(vista), COUNT(*) FROM questao GROUP BY disciplina ORDER BY disciplina", null);
		while (c.moveToNext()) {
			linhas.add(DireitoProcessualTrabalho.valueOf(c.getString(0)).getDescricao() + ": " + c.getInt(1) + " de " + c.getInt(2));
		}
		c.close();
		db.close();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, linhas));
	}
}
