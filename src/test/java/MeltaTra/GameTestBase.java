package MeltaTra;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless phone (one per test class: see surefire's
 * reuseForks) and drives its canvas as the canvas's own loop and the phone's keys do.
 */
public abstract class GameTestBase
{
	static BaseCanvas canvas;
	static NewClass game;
	static Image screen;
	static Graphics g;

	@BeforeClass
	public static void startMidlet() throws InterruptedException
	{
		// The system class loader lets the test share the MIDlet's classes and statics. The device
		// size matches the 240x320 screen image.
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
				"MeltaTra.GameMidlet" });
		// This waits at most 100 x 50 ms = 5 s for the canvas to become current.
		for (int i = 0; i < 100 && canvas == null; i++)
		{
			Thread.sleep(50);
			if (MIDletBridge.getCurrentMIDlet() != null
					&& Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof BaseCanvas)
				canvas = (BaseCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		}
		game = canvas.m_pGame;
		// Tests paint into this off-screen image, and pixel reads from it.
		screen = Image.createImage(240, 320);
		g = screen.getGraphics();
	}

	/** The canvas's loop waits while a test holds the canvas. */
	@Rule
	public TestRule holdCanvas = (base, description) -> new Statement() {
		public void evaluate() throws Throwable
		{
			// This takes the lock the canvas loop takes, so the loop cannot tick the game in the
			// middle of a test. The synchronized paint and key methods re-enter it from the same
			// thread.
			synchronized (canvas)
			{
				base.evaluate();
			}
		}
	};

	/** What the loop does each tick in the game state: run, then paint. */
	static void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			game.run();
			canvas.paint(g);
		}
	}

	static void press(int keyCode)
	{
		canvas.keyPressed(keyCode);
		// Releasing right away means a key never stays down long enough to repeat.
		canvas.keyReleased(keyCode);
	}

	static void hold(int keyCode, int ticks)
	{
		canvas.keyPressed(keyCode);
		tick(ticks);
		canvas.keyReleased(keyCode);
	}

	static int pixel(int x, int y)
	{
		int rgb[] = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops alpha so colours compare as plain RGB.
		return rgb[0] & 0xffffff;
	}
}
