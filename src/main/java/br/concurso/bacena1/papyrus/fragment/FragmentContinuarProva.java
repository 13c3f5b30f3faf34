/*
 * Shows a question as a local HTML page from the app's assets inside a WebView. onCreateView
 * builds the WebView with JavaScript enabled, exposes this fragment to page scripts under the name
 * LivroAndroid, and attaches a client that shows the progress bar while a page loads and hides it
 * when loading ends. populaQuestao may only be called after onCreateView has set webview.
 */
package br.concurso.bacena1.papyrus.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import br.concurso.bacena1.papyrus.domain.Questao;
import br.concurso.bacena1.papyrus.utils.AndroidUtils;
import br.concurso.processual.trabalho.online.papyrus.R;

public class FragmentContinuarProva extends ConcursoFragment {
	private static final String URL_SOBRE = "http://www.questoesdeconcursos.com.br/imprimir?qt=316280";
	private WebView webview;
	ProgressBar progress;
	public int newWidth;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_prova, null);
		webview = (WebView) view.findViewById(R.id.webview);
		WebSettings settings = webview.getSettings();
		progress = (ProgressBar) view.findViewById(R.id.progress);
		settings.setJavaScriptEnabled(true);
		webview.addJavascriptInterface(this, "LivroAndroid");
		monitoraWebView(webview);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs after onCreateView, so webview is already set when the zoom settings are applied.
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
	}	

	/*
	 * Método para carregar o conteúdo da questão. Em geral, abaixo segue o nome da questão:
	 * AlunoNome1 --> String nomeHtmlQuestao = "planilha_excel-1-1-1.html"
	 */
	public void populaQuestao(String urlHtml) {		
		webview.loadUrl("file:///android_asset/paginas/" + urlHtml);
	}

	/*
	 * Método para carregar o conteúdo da questão
	 */
	public void populaQuestao(Questao questao) {		
		// A question whose code is 12 loads paginas/12.html from the assets.
		webview.loadUrl("file:///android_asset/paginas/" + questao.getCodigo() + ".html");
	}

	private void monitoraWebView(WebView webview) {
		webview.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView webview, String url, Bitmap favicon) {
				super.onPageStarted(webview, url, favicon);
				progress.setVisibility(View.VISIBLE);
			}
			public void onPageFinished(WebView webview, String url) {
				super.onPageFinished(webview, url);
				// Hiding waits until the page has finished, because the element with id voltar
				// exists only once the document is loaded; on other devices that element stays
				// visible.
				if(AndroidUtils.isAndroid_3_Tablet(getActivity())){
					apagaBotaoVoltar();
				}
				progress.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void apagaBotaoVoltar() {
		//		apaga botao voltar
		String jsApagar = "document.getElementById('voltar').style.display='none';";
		// Runs the script in the page currently shown; if no element has id voltar, the script
		// fails inside the page and nothing is hidden.
		webview.loadUrl("javascript:" + jsApagar + ";");
	}
	

	//pressionar botao voltar
	public void voltar() {
		// Ends the whole hosting activity, not only this fragment.
		getActivity().finish();
	}

}
