package MeltaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The level's jobs, one tick of the canvas's loop at a time; keys come through the canvas.
 */
public class LevelTest extends GameTestBase
{
	@Before
	public void play()
	{
		game.init();
		game.updatecounter = 0; // updates fall on every fourth tick from here
		canvas.mState = BaseCanvas.game;
	}

	@Test
	public void holdingRightOrLeftScrollsUntilAHurdle()
	{
		// Key codes are the digit characters: 54 is '6', 52 '4', 50 '2', 56 '8', 49 '1', 57 '9',
		// 53 '5'.
		canvas.keyPressed(54);
		tick(16);
		assertEquals(6, game.manclass.current_state);
		// 16 ticks are 4 updates with no scroll yet.
		assertEquals(0, game.gameX); // the repeat delay
		tick(8);
		// 8 more ticks give 2 updates x -5 = -10.
		assertEquals(-10, game.gameX); // 5 pixels an update of 4 ticks
		canvas.keyReleased(54);
		assertEquals(0, game.manclass.current_state);

		hold(52, 40);
		assertEquals(0, game.gameX); // never past the start
		assertEquals(1, game.manclass.current_state);

		game.villanvector.removeAllElements();
		game.manclass.Y = 170; // his feet in the band of the first hurdle, 5 pixels ahead
		hold(54, 100);
		// The hurdle stops the scroll after at most two more updates.
		assertTrue(game.gameX >= -10);
	}

	@Test
	public void upAndDownStayInTheirBandAndHurdlesBlock()
	{
		hold(50, 60);
		// 135 and 192 are the top and bottom of the walking band.
		assertEquals(135, game.manclass.Y);
		hold(56, 100);
		assertEquals(192, game.manclass.Y);

		game.villanvector.removeAllElements();
		game.gameX = -100; // the first hurdle below him
		game.manclass.Y = 150;
		hold(56, 100);
		assertTrue(game.manclass.Y < 160);
	}

	@Test
	public void punchesAndKicksFellATouchingVillain()
	{
		game.villanvector.removeAllElements();
		Manclass villan = new Manclass(canvas, 101, 100, 150, 1);
		game.villanvector.addElement(villan);
		canvas.keyPressed(49);
		tick(20); // the first step after the repeat delay
		assertEquals(18, game.manclass.current_state);
		// A villain of type 101 starts with 60 life (far keeps 60 below), so a punch takes 7.
		assertEquals(53, villan.life);
		for (int i = 0; i < 200 && villan.current_state != 4; i++)
			tick(1);
		assertTrue(villan.life <= 0);
		assertEquals(4, villan.current_state);
		tick(20);
		// A felled villain leaves the vector within 20 ticks.
		assertFalse(game.villanvector.contains(villan));
		canvas.keyReleased(49);

		villan = new Manclass(canvas, 102, 100, 150, 0);
		game.villanvector.addElement(villan);
		canvas.keyPressed(57);
		tick(20);
		assertEquals(19, game.manclass.current_state);
		assertEquals(55, villan.life);
		for (int i = 0; i < 200 && villan.current_state != 5; i++)
			tick(1);
		assertEquals(5, villan.current_state);
		tick(20);
		assertFalse(game.villanvector.contains(villan));
	}

	@Test
	public void villansComeWalkStopAndAttack()
	{
		Manclass villan = (Manclass) game.villanvector.elementAt(0);
		game.gameX = -60; // near him now
		tick(4);
		assertEquals(7, villan.current_state);
		assertEquals(246, villan.X);
		for (int i = 0; i < 200 && !game.man_to_viln; i++)
			tick(1);
		assertEquals(1, villan.current_state);
		int x = villan.X;
		hold(54, 40);
		// While he touches a villain, holding right neither scrolls nor moves the villain.
		assertEquals(-60, game.gameX); // no scrolling while touching
		assertEquals(x, villan.X);
		for (int i = 0; i < 200 && game.manlife == 60; i++)
			tick(1);
		// Each hit takes 6 of his 60 life.
		assertEquals(54, game.manlife);

		game.gameX = -220;
		tick(2); // a scroll point fires once
		assertEquals(2, game.villanvector.size());
		Manclass spawned = (Manclass) game.villanvector.elementAt(1);
		assertEquals(101, spawned.type);
		assertEquals(190, spawned.X);
	}

	@Test
	public void theGunComesAndGoesAndItsBulletsHit()
	{
		game.villanvector.removeAllElements();
		// Each row is a scroll position and whether he holds the gun there. With the gun his state
		// is 23, without it 0.
		int points[][] = { { -450, 1 }, { -645, 1 }, { -705, 0 }, { -945, 1 }, { -1055, 0 } };
		for (int i = 0; i < points.length; i++)
		{
			game.gameX = points[i][0];
			tick(1);
			assertEquals(points[i][1] == 1, game.isgun);
			assertEquals(points[i][1] == 1 ? 23 : 0, game.manclass.current_state);
		}

		game.init();
		game.villanvector.removeAllElements();
		game.gameX = -450;
		tick(1);
		// two villains side by side ahead of him: one bullet hits one of them
		Manclass near = new Manclass(canvas, 101, 630, 150, 1), far = new Manclass(canvas, 101, 630, 150, 1);
		game.villanvector.addElement(near);
		game.villanvector.addElement(far);
		press(53);
		assertEquals(21, game.manclass.current_state);
		assertTrue(((Manclass) game.bulletVector.elementAt(0)).vX > 0);
		for (int i = 0; i < 40 && game.bulletVector.size() > 0; i++)
			tick(1);
		assertEquals(0, game.bulletVector.size());
		// One bullet takes 10 life and stops at the first villain it hits, so far keeps 60.
		assertEquals(50, near.life);
		assertEquals(60, far.life);

		near.life = -1;
		press(53);
		for (int i = 0; i < 40 && game.bulletVector.size() > 0; i++)
			tick(1);
		// A bullet fells a villain whose life is already below zero.
		assertTrue(near.current_state == 4 || near.current_state == 5);

		game.villanvector.removeAllElements();
		game.hudelvector.addElement(new Manclass(canvas, 103, 470, 160, 0)); // behind him
		press(52);
		assertEquals(24, game.manclass.current_state);
		// Facing left (state 24), -5 fires backwards.
		press(-5);
		assertEquals(22, game.manclass.current_state);
		assertTrue(((Manclass) game.bulletVector.elementAt(0)).vX < 0);
		tick(10);
		// The bullet is gone within 10 ticks of reaching the hurdle behind him.
		assertEquals(0, game.bulletVector.size());
	}

	@Test
	public void lifeBarAndDeathThenTheLevelAgain()
	{
		game.manlife = 30;
		tick(1);
		// The bar has 10 cells, 8 px apart from x 45 on row 22. Life 30 of 60 lights 5 of them.
		int lit = 0;
		for (int i = 0; i < 10; i++)
			if (pixel(45 + 8 * i, 22) == 0x30d030)
				lit++;
		assertEquals(5, lit);

		game.manlife = -1;
		for (int i = 0; i < 40 && game.gamestate != NewClass.tryagain; i++)
			tick(1);
		// He plays the fall (state 4) before try-again shows.
		assertEquals(4, game.manclass.current_state);
		resultThenTheLevelAgain(NewClass.tryagain, 9, 0xc06000);
		assertEquals(60, game.manlife);
	}

	@Test
	public void pastTheEndCongratulatesThenTheLevelAgain()
	{
		game.villanvector.removeAllElements();
		game.gameX = -1150;
		// Scrolling past -1150 ends the level.
		hold(54, 20);
		resultThenTheLevelAgain(NewClass.congratulation, 10, 0xf0c000);
		assertEquals(0, game.gameX);
	}

	/** A result screen shows its picture with its sound, and 80 ticks later the level starts again. */
	static void resultThenTheLevelAgain(int gamestate, int sound, int colour)
	{
		assertEquals(gamestate, game.gamestate);
		tick(1);
		assertEquals(sound, canvas.midlet.soundId);
		assertEquals(colour, pixel(120, 100));
		// The result holds for 80 ticks in all; the 81st starts the level.
		tick(79);
		assertEquals(gamestate, game.gamestate);
		tick(1);
		assertEquals(NewClass.gameplay, game.gamestate);
	}

	@Test
	public void pauseAndTheMenusLeaveAndContinue()
	{
		game.gameX = -100;
		// -6 pauses and stops the sound. The villains then stay still.
		press(-6);
		assertEquals(NewClass.pause, game.gamestate);
		assertEquals(0, canvas.midlet.soundId);
		Manclass villan = (Manclass) game.villanvector.elementAt(0);
		int x = villan.X;
		tick(20);
		assertEquals(x, villan.X);
		assertEquals(0xa0a0a0, pixel(20, 300)); // the pause button

		// -7 from a paused game opens the menu in state 26, with Continue.
		press(-7);
		assertEquals(BaseCanvas.menu, canvas.mState);
		assertEquals(26, canvas.m_pMenuClass.state);
		press(-5); // Continue
		assertEquals(BaseCanvas.game, canvas.mState);
		assertEquals(NewClass.pause, game.gamestate);
		assertEquals(-100, game.gameX);
		press(-6);
		assertEquals(NewClass.gameplay, game.gamestate);
		// Unpausing starts sound 7 again.
		assertEquals(7, canvas.midlet.soundId);

		// From play, -7 opens state 25 and drops the background, which Play loads again.
		press(-7);
		assertEquals(BaseCanvas.menu, canvas.mState);
		assertEquals(25, canvas.m_pMenuClass.state);
		assertNull(game.gamebackground1);
		press(-5); // Play
		assertEquals(BaseCanvas.game, canvas.mState);
		assertEquals(0, game.gameX);
		assertNotNull(game.gamebackground1);
	}
}
