/*
 * Checks BaseCanvas helpers and figure painting on the MIDlet that GameTestBase starts, with the
 * canvas held so its loop never ticks in between. Collision cases trace getCollideSide's four
 * overlaps, crop cases read pixels back from the shared screen, and paint cases set states
 * directly and then check the sizes each paint leaves.
 */
package MeltaTra;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class CanvasTest extends GameTestBase
{
	@Test
	public void collideSideIsTheSideRunInto()
	{
		// the second box is 100,100 50x50; the first, 20x20, overlaps one side by 5
		assertEquals(1, canvas.getCollideSide(110, 85, 20, 20, 100, 100, 50, 50, 10));
		// The overlaps are top 30, right 5, bottom 40 and left 65, so right wins at 5, which is
		// within the gap of 10.
		assertEquals(2, canvas.getCollideSide(145, 110, 20, 20, 100, 100, 50, 50, 10));
		assertEquals(3, canvas.getCollideSide(110, 145, 20, 20, 100, 100, 50, 50, 10));
		assertEquals(4, canvas.getCollideSide(85, 110, 20, 20, 100, 100, 50, 50, 10));
		// The left overlap is 60+20-100 = -20, so the boxes do not touch.
		assertEquals(0, canvas.getCollideSide(60, 110, 20, 20, 100, 100, 50, 50, 10)); // apart
		// All four overlaps are 35, which is more than the gap.
		assertEquals(0, canvas.getCollideSide(115, 115, 20, 20, 100, 100, 50, 50, 10)); // deeper than the gap
	}

	@Test
	public void cropImageDrawsOneFrameAtItsPlace()
	{
		Image sheet = Image.createImage(30, 10); // frames red, green, blue
		Graphics s = sheet.getGraphics();
		int colours[] = { 0xff0000, 0x00ff00, 0x0000ff };
		for (int i = 0; i < 3; i++)
		{
			s.setColor(colours[i]);
			s.fillRect(i * 10, 0, 10, 10);
		}
		g.setColor(0);
		g.fillRect(0, 0, 240, 320);
		// The sheet lands at x 40, so the clip at 50..59 keeps only the green frame.
		canvas.cropImage(g, sheet, 10, 10, 50, 60, 10, 0);
		assertEquals(0x00ff00, pixel(50, 60));
		assertEquals(0x00ff00, pixel(59, 69));
		assertEquals(0, pixel(45, 60)); // frame 0 would be here unclipped
		assertEquals(0, pixel(60, 60));
		// The clip is back to the full screen afterwards.
		assertEquals(240, g.getClipWidth());

		// The sheet ends at x 99, left of the clip at 100.
		canvas.cropImage(g, sheet, 10, 10, 100, 60, 30, 0); // past the sheet's end
		assertEquals(0, pixel(100, 60));
	}

	/** Every sheet the figures load exists and holds its frame count. */
	@Test
	public void everyFigurePaintsInEveryState()
	{
		game.init();
		canvas.mState = BaseCanvas.game;
		paintStates(game.manclass, new int[] { 0, 1, 4, 5, 6, 7, 8, 9, 10, 11, 17, 18, 19, 20, 21, 22, 23, 24 });
		assertEquals(game.man_run_forwrdx, game.manclass.w);
		paintStates(new Manclass(canvas, 101, 100, 150, 0), new int[] { 0, 1, 4, 5, 6, 7, 17, 18, 19, 20 });
		paintStates(new Manclass(canvas, 102, 100, 150, 0), new int[] { 0, 1, 4, 5, 6, 7, 17, 18 });
		int gamestates[] = { NewClass.gameplay, NewClass.congratulation, NewClass.tryagain, NewClass.pause };
		for (int i = 0; i < gamestates.length; i++)
		{
			game.gamestate = gamestates[i];
			// mState is game, so the canvas hands this paint to the game.
			canvas.paint(g);
		}
		for (int i = 0; i < game.hudelvector.size(); i++)
		{
			Manclass hurdl = (Manclass) game.hudelvector.elementAt(i);
			assertEquals(true, hurdl.w >= 40 && hurdl.h >= 40);
		}
	}

	static void paintStates(Manclass figure, int states[])
	{
		for (int i = 0; i < states.length; i++)
		{
			figure.current_state = states[i];
			figure.paint(g);
			assertEquals(true, figure.w > 37); // the bullet's test narrows a villain by 37
			assertEquals(94, figure.h);
		}
	}
}
