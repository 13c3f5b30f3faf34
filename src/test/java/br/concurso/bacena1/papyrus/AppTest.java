package br.concurso.bacena1.papyrus;

import static br.concurso.bacena1.papyrus.domain.DireitoProcessualTrabalho.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.*;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import br.concurso.bacena1.papyrus.activity.*;
import br.concurso.bacena1.papyrus.bd.DatabaseHelper;
import br.concurso.bacena1.papyrus.connection.WebServices;
import br.concurso.bacena1.papyrus.domain.DireitoProcessualTrabalho;
import br.concurso.bacena1.papyrus.fragment.FragmentContinuarProva;
import br.concurso.processual.trabalho.online.papyrus.R;
import stub.ServicesStub;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	// O painel
	private final Activity tela = Robolectric.buildActivity(TelaDashboard.class).setup().get();

	private Intent clicaNoPainel(int botao) {
		tela.findViewById(botao).performClick();
		return shadowOf(tela).getNextStartedActivity();
	}

	@Test
	public void startsOnTheSixButtons() {
		for (int id : new int[] { R.id.btNovoSimulado, R.id.btEstatisticas, R.id.btContinuarSimulado, R.id.btPro, R.id.btApp, R.id.btSobre }) {
			assertTrue(tela.findViewById(id).isShown());
		}
	}

	@Test
	public void menuSobreShowsTheAboutDialog() {
		shadowOf(tela).clickMenuItem(R.id.about);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sobre", shadowOf(dialog).getTitle());
		assertEquals(tela.getString(R.string.sobre), shadowOf(dialog).getMessage());
		assertEquals(R.drawable.about, shadowOf(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuSairFinishes() {
		shadowOf(tela).clickMenuItem(R.id.exit);
		assertTrue(tela.isFinishing());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		assertEquals(TelaDisciplinas.class.getName(), clicaNoPainel(R.id.btNovoSimulado).getComponent().getClassName());
		assertEquals(TelaListaEstatistica.class.getName(), clicaNoPainel(R.id.btEstatisticas).getComponent().getClassName());
		assertEquals(TelaListaContinuarSimulado.class.getName(), clicaNoPainel(R.id.btContinuarSimulado).getComponent().getClassName());
		assertEquals(TelaPapyrus.class.getName(), clicaNoPainel(R.id.btSobre).getComponent().getClassName());
	}

	@Test
	public void proAndAplicativosOpenTheMarketOrWithoutItShowTheToast() {
		assertEquals("market://details?id=br.concurso.processual.trabalho.papyrus", clicaNoPainel(R.id.btPro).getDataString());
		assertEquals("market://search?q=pub:Example+Apps", clicaNoPainel(R.id.btApp).getDataString());
		shadowOf(tela.getApplication()).checkActivities(true);
		assertNull(clicaNoPainel(R.id.btPro));
		assertNull(clicaNoPainel(R.id.btApp));
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Você não possui o aplicativo do Google Play instalado!", ShadowToast.getTextOfLatestToast());
	}

	// O banco de questoes
	private static final String PAGINA = "file:///android_asset/paginas/2001.html";

	// O singleton sobrevive ao teste: cada teste o recria
	@Before
	public void novoHelper() throws Exception {
		Field instancia = DatabaseHelper.class.getDeclaredField("sInstance");
		instancia.setAccessible(true);
		instancia.set(null, null);
	}

	private Activity abre(Intent intent) {
		return Robolectric.buildActivity(TelaContinuarProva.class, intent).setup().get();
	}

	private Intent clica(ListActivity lista, int posicao) {
		lista.getListView().performItemClick(null, posicao, 0);
		return shadowOf(lista).getNextStartedActivity();
	}

	private Intent novoSimulado(DireitoProcessualTrabalho disciplina) {
		return clica(Robolectric.buildActivity(TelaDisciplinas.class).setup().get(), disciplina.ordinal());
	}

	private String linhas(ListActivity lista) {
		String linhas = "";
		for (int i = 0; i < lista.getListAdapter().getCount(); i++) {
			linhas += lista.getListAdapter().getItem(i) + ";";
		}
		return linhas;
	}

	private String estatisticas() {
		return linhas(Robolectric.buildActivity(TelaListaEstatistica.class).setup().get());
	}

	@Test
	public void novoSimuladoOpensTheFirstQuestionOrSaysThereIsNone() {
		WebView webview = abre(novoSimulado(EXECUÇÃO)).findViewById(R.id.webview);
		assertEquals("file:///android_asset/paginas/1001.html", shadowOf(webview).getLastLoadedUrl());
		assertNull(novoSimulado(NULIDADES));
		assertEquals("Não há questões de Nulidades", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void questionPageShowsProgressWhileLoadingAndVoltarCloses() {
		Activity prova = abre(novoSimulado(RECURSOS));
		FragmentContinuarProva fragment = (FragmentContinuarProva) prova.getFragmentManager().findFragmentById(R.id.prova);
		WebView webview = prova.findViewById(R.id.webview);
		assertEquals(PAGINA, shadowOf(webview).getLastLoadedUrl());
		assertSame(fragment, shadowOf(webview).getJavascriptInterface("LivroAndroid"));
		shadowOf(webview).getWebViewClient().onPageStarted(webview, PAGINA, null);
		assertEquals(View.VISIBLE, prova.findViewById(R.id.progress).getVisibility());
		shadowOf(webview).getWebViewClient().onPageFinished(webview, PAGINA);
		assertEquals(View.INVISIBLE, prova.findViewById(R.id.progress).getVisibility());
		assertEquals(PAGINA, shadowOf(webview).getLastLoadedUrl());
		fragment.voltar();
		assertTrue(prova.isFinishing());
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void tabletHidesTheVoltarButtonOnceLoaded() {
		WebView webview = abre(novoSimulado(RECURSOS)).findViewById(R.id.webview);
		shadowOf(webview).getWebViewClient().onPageFinished(webview, PAGINA);
		assertEquals("javascript:document.getElementById('voltar').style.display='none';;", shadowOf(webview).getLastLoadedUrl());
	}

	@Test
	public void continuarSimuladoListsTheUnseenQuestionsOfExamsUnderWay() {
		abre(novoSimulado(EXECUÇÃO));
		ActivityController<TelaListaContinuarSimulado> lista = Robolectric.buildActivity(TelaListaContinuarSimulado.class).setup();
		assertEquals("Execução - 1002;", linhas(lista.get()));
		abre(clica(lista.get(), 0));
		lista.pause().resume();
		assertEquals("", linhas(lista.get()));
		assertEquals("Nenhum simulado em andamento", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void estatisticasCountsSeenQuestionsAndNovoSimuladoStartsOver() {
		abre(novoSimulado(EXECUÇÃO));
		assertEquals("Execução: 1 de 2;Recursos: 0 de 1;", estatisticas());
		abre(clica(Robolectric.buildActivity(TelaListaContinuarSimulado.class).setup().get(), 0));
		assertEquals("Execução: 2 de 2;Recursos: 0 de 1;", estatisticas());
		abre(novoSimulado(EXECUÇÃO));
		assertEquals("Execução: 1 de 2;Recursos: 0 de 1;", estatisticas());
	}

	@Test
	public void databaseIsCopiedOnFirstUseAndKeepsWhatWasWritten() throws Exception {
		abre(novoSimulado(EXECUÇÃO));
		novoHelper();
		assertEquals("Execução: 1 de 2;Recursos: 0 de 1;", estatisticas());
	}

	// Sobre, com o servidor substituto numa porta livre
	private ServicesStub servidor;

	private String envia(String email, boolean servidorNoAr) throws Exception {
		servidor = new ServicesStub(0);
		WebServices.getInstance().url = "http://127.0.0.1:" + servidor.port();
		if (!servidorNoAr) {
			servidor.stop();
		}
		Activity sobre = Robolectric.buildActivity(TelaPapyrus.class).setup().get();
		((EditText) sobre.findViewById(R.id.email)).setText(email);
		((CheckBox) sobre.findViewById(R.id.aceito)).setChecked(true);
		sobre.findViewById(R.id.enviar).performClick();
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		servidor.stop();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void enviarRegistersTheEmailAndThePosition() throws Exception {
		Location local = new Location(LocationManager.NETWORK_PROVIDER);
		local.setLatitude(-15.79);
		local.setLongitude(-47.88);
		shadowOf(tela.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, local);
		assertEquals("E-mail cadastrado", envia("ana@example.com", true));
		assertEquals("[{app=direito-processual-trabalho-online, concorda=true, dispositivo=android, email=ana@example.com}]", servidor.clientes.toString());
		assertEquals("[{app=direito-processual-trabalho-online, dispositivo=android, email=ana@example.com, latitude=-15.79, longitude=-47.88}]", servidor.posicoes.toString());
	}

	@Test
	public void enviarWithoutEmailShowsTheServersError() throws Exception {
		assertEquals("{\"erro\":\"email is required\"}", envia("", true));
	}

	@Test
	public void enviarWithTheServerDownSaysCheckTheConnection() throws Exception {
		assertEquals("Verifique sua conexão", envia("ana@example.com", false));
	}
}
