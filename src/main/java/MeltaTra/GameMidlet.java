package MeltaTra;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet
{
	BaseCanvas m_pCanvas;
	Player player;
	int soundId;

	protected void startApp()
	{
		// startApp runs again after every pause. Only the first call builds the canvas and starts
		// its thread.
		if (m_pCanvas == null)
		{
			m_pCanvas = new BaseCanvas(this);
			new Thread(m_pCanvas).start();
		}
		Display.getDisplay(this).setCurrent(m_pCanvas);
	}

	protected void pauseApp()
	{
		sound_stop();
	}

	protected void destroyApp(boolean unconditional)
	{
		sound_stop();
		m_pCanvas = null; // ends the canvas's loop
	}

	/**
	 * Starts sound id (/sound<id>.mid) in a loop unless it is the one already started. A sound
	 * that the device can't play is skipped until another one is asked for.
	 */
	public void sound_play(int id)
	{
		// 0 means no sound is playing, and sound_stop resets soundId to it, so sound_play(0) never
		// starts anything.
		if (soundId == id)
			return;
		sound_stop();
		soundId = id;
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream("/sound" + id + ".mid"), "audio/midi");
			// A loop count of -1 repeats the sound until the player is closed.
			player.setLoopCount(-1);
			player.start();
		} catch (Exception e) {
		}
	}

	public void sound_stop()
	{
		soundId = 0;
		if (player != null)
		{
			player.close();
			player = null;
		}
	}
}
