/*
 * Shows the home screen. All six buttons send their clicks to onClick, which compares the clicked
 * view with each stored button and starts the matching screen or store page. It also supplies an
 * options menu with an about dialog and an exit item. The button fields are set in onCreateView,
 * so onClick can only match them after the view has been inflated.
 */
package br.concurso.bacena1.papyrus.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import br.concurso.bacena1.papyrus.activity.TelaDisciplinas;
import br.concurso.bacena1.papyrus.activity.TelaListaContinuarSimulado;
import br.concurso.bacena1.papyrus.activity.TelaListaEstatistica;
import br.concurso.bacena1.papyrus.activity.TelaPapyrus;
import br.concurso.processual.trabalho.online.papyrus.R;

public class FragmentDashboard extends ConcursoFragment implements View.OnClickListener {
	/**
	 * Each field keeps its button reference so onClick can match the clicked view by identity.
	 */
	private Button btEstatisticas, btAplicativos, btPro, btSobre, btTelaDisciplinas, btContinuarSimulado;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dashboard, null);	
		
		// The new simulation button is stored as btTelaDisciplinas and opens TelaDisciplinas.
		btTelaDisciplinas = (Button) view.findViewById(R.id.btNovoSimulado);
		btTelaDisciplinas.setOnClickListener(this);
		
		btEstatisticas = (Button) view.findViewById(R.id.btEstatisticas);
		btEstatisticas.setOnClickListener(this);
		
		btContinuarSimulado = (Button) view.findViewById(R.id.btContinuarSimulado);
		btContinuarSimulado.setOnClickListener(this);
		
		btPro = (Button) view.findViewById(R.id.btPro);
		btPro.setOnClickListener(this);
		
		btAplicativos = (Button) view.findViewById(R.id.btApp);
		btAplicativos.setOnClickListener(this);
		
		btSobre = (Button) view.findViewById(R.id.btSobre);
		btSobre.setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu, menu);
		// Android calls this only for fragments that have enabled their options menu.
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so the handled items report the click as consumed; other ids fall back to
		// the default handling.
		boolean consumed = true;
		switch (item.getItemId()) {
		case R.id.about:
			about();
			break;
		case R.id.exit:
			// Exit finishes the hosting activity.
			getActivity().finish();
			break;
		default:
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	public void about() {
		new AlertDialog.Builder(getActivity())
				.setIcon(R.drawable.about)
				.setTitle("Sobre")
				.setMessage(R.string.sobre)
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					// Empty listener: the dialog closes on its own when OK is pressed.
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).create().show();
	}

	
	@Override
	public void onClick(View v) {
		if (v == btTelaDisciplinas) {
			startActivity(new Intent(getActivity(), TelaDisciplinas.class));
		} else if (v == btEstatisticas) {
			startActivity(new Intent(getActivity(), TelaListaEstatistica.class));
		} else if (v == btContinuarSimulado) {
			Intent intent = new Intent(getActivity(), TelaListaContinuarSimulado.class);
			startActivity(intent);
		} else if (v == btPro) {
			String url = "market://details?id=br.concurso.processual.trabalho.papyrus";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			// If no installed app can handle the store link, ActivityNotFoundException is caught
			// and a toast is shown instead of the app failing.
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), "Você não possui o aplicativo do Google Play instalado!", Toast.LENGTH_SHORT).show();
			}
		} else if (v == btAplicativos) {
			// Same fallback as the pro button, here for a publisher search in the store.
			try {
				String url = "market://search?q=pub:Example+Apps";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), "Você não possui o aplicativo do Google Play instalado!", Toast.LENGTH_SHORT).show();
			}
		} else if(v == btSobre){
			// This button opens TelaPapyrus, not the about dialog that the menu shows.
			startActivity(new Intent(getActivity(), TelaPapyrus.class));
		}

	}

}
