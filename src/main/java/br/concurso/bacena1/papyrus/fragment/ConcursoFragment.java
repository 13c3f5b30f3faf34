package br.concurso.bacena1.papyrus.fragment;

import android.app.Fragment;
import android.os.Bundle;

public class ConcursoFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
}
