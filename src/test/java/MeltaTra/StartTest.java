package MeltaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StartTest extends GameTestBase
{
	@Test
	public void startsOnMenuPlaysAndExits() throws InterruptedException
	{
		assertEquals(320, canvas.height);
		assertEquals(BaseCanvas.menu, canvas.mState);
		assertEquals(25, canvas.m_pMenuClass.state);
		canvas.paint(g);
		assertEquals(0x202050, pixel(5, 5)); // menu background

		// Play and Exit only: the selection stops at both ends
		press(-2);
		press(56);
		assertEquals(2, canvas.m_pMenuClass.selected);
		press(-1);
		press(50);
		assertEquals(1, canvas.m_pMenuClass.selected);

		press(53); // Play
		assertEquals(BaseCanvas.game, canvas.mState);
		// wait lets go of the canvas lock the rule holds, so the canvas loop can run meanwhile.
		canvas.wait(500); // the canvas's loop ticks the level meanwhile
		assertEquals(7, canvas.midlet.soundId);

		press(-7);
		// The menu opens in state 25 on Play, so one down reaches Exit.
		press(-2);
		press(-5); // Exit
		// destroyApp nulls m_pCanvas, which also ends the canvas loop.
		assertNull(canvas.midlet.m_pCanvas);
		assertEquals(0, canvas.midlet.soundId);
	}
}
