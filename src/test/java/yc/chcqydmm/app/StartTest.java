/*
 * Launches CHCQAPP under Robolectric and checks the startup contract: the activity becomes
 * hostActivity and its progress box is showing, then the box is gone once queued main-thread work
 * runs, even though the billing stub answers init at once.
 */
package yc.chcqydmm.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.yc.framework.core.YiCaiGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsProgressUntilBillingKitIsReady() {
		// Fails unless the run uses CmgameApplication as its application class.
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		CHCQAPP activity = Robolectric.buildActivity(CHCQAPP.class).create().get();
		assertSame(activity, YiCaiGameActivity.hostActivity);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());

		// Because the box shows before this idle and is hidden after it, the dismissal is shown to
		// be posted to the main looper rather than done inside onCreate.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		System.out.println("CHCQAPP started; billing kit ready");
	}
}
