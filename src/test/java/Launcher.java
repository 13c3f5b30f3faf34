import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.concurso.bacena1.papyrus.activity.TelaDashboard;

/** Starts the app on TelaDashboard and prints its views: mvn -q test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		print(Robolectric.buildActivity(TelaDashboard.class).setup().get().getWindow().getDecorView(), "");
	}

	private void print(View view, String indent) {
		System.out.println(indent + view.getClass().getSimpleName() + (view instanceof TextView ? " " + ((TextView) view).getText() : ""));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
