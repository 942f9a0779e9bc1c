package MeltaTra;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen canvas: its loop ticks the game about every 50 ms and repaints until the MIDlet
 * is destroyed, and paint and keys go to the menu or the game by mState. Ticks, paints and keys
 * never run at the same time.
 */
public class BaseCanvas extends Canvas implements Runnable
{
	public static final int menu = 3;
	public static final int game = 4;

	GameMidlet midlet;
	NewClass m_pGame;
	MenuClass m_pMenuClass;
	int mState;
	int height;
	Image menuback;

	public BaseCanvas(GameMidlet mid)
	{
		midlet = mid;
		setFullScreenMode(true);
		height = getHeight();
		m_pGame = new NewClass(this);
		m_pMenuClass = new MenuClass(this);
		loadImages();
		// The state is set before init so the selection starts on Play (index 1) and not on
		// Continue.
		m_pMenuClass.state = 25;
		m_pMenuClass.init();
		mState = menu;
	}

	public void run()
	{
		// The loop runs only while this canvas is the MIDlet's current one, so destroyApp nulling
		// m_pCanvas ends it after the current sleep.
		while (midlet.m_pCanvas == this)
		{
			// The game tick holds the same lock as paint and the key handlers, so a key never
			// lands halfway through a tick. The lock is let go before the sleep so keys are not
			// held off for 50 ms.
			synchronized (this)
			{
				if (mState == game)
					m_pGame.run();
			}
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	protected synchronized void paint(Graphics g)
	{
		if (mState == menu)
			m_pMenuClass.paint(g);
		else
			m_pGame.paint(g);
	}

	protected synchronized void keyPressed(int keyCode)
	{
		if (mState == menu)
			m_pMenuClass.keyPressed(keyCode);
		else
			m_pGame.keyPressed(keyCode);
	}

	protected synchronized void keyReleased(int keyCode)
	{
		if (mState == game)
			m_pGame.keyReleased(keyCode);
	}

	/**
	 * Each image loads only while it is still null; a failed load leaves it null.
	 */
	public void loadImages()
	{
		try {
			if (menuback == null)
				menuback = Image.createImage("/menuback.png");
		} catch (Exception e) {
		}
	}

	/**
	 * Draws the w x h frame of the sheet img that starts at (srcX, srcY) at (x, y). A frame past
	 * the sheet's end falls outside the clip and draws nothing.
	 */
	public void cropImage(Graphics g, Image img, int w, int h, int x, int y, int srcX, int srcY)
	{
		int clipX = g.getClipX(), clipY = g.getClipY();
		int clipW = g.getClipWidth(), clipH = g.getClipHeight();
		g.clipRect(x, y, w, h);
		// The sheet is shifted so its point (srcX, srcY) lands on (x, y). For example, srcX 10
		// drawn at x 50 puts the sheet's left edge at 40.
		g.drawImage(img, x - srcX, y - srcY, 0);
		g.setClip(clipX, clipY, clipW, clipH);
	}

	/**
	 * Which side of the second box the first has run into, by the smallest overlap, when that
	 * overlap is within gap pixels: 1 top, 2 right, 3 bottom, 4 left; 0 for none.
	 */
	public int getCollideSide(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2, int gap)
	{
		// Each value is how far the first box reaches past one edge of the second. For 110,85
		// 20x20 against 100,100 50x50: top 5, right 40, bottom 65, left 30.
		int top = y1 + h1 - y2, right = x2 + w2 - x1, bottom = y2 + h2 - y1, left = x1 + w1 - x2;
		// Boxes whose edges just touch (overlap 0) still count; only a gap between them returns 0.
		if (top < 0 || right < 0 || bottom < 0 || left < 0)
			return 0;
		// The comparisons are strict, so on a tie the earlier side wins, in the order top, right,
		// bottom, left.
		int side = 1, overlap = top;
		if (right < overlap)
		{
			side = 2;
			overlap = right;
		}
		if (bottom < overlap)
		{
			side = 3;
			overlap = bottom;
		}
		if (left < overlap)
		{
			side = 4;
			overlap = left;
		}
		return overlap <= gap ? side : 0;
	}
}
