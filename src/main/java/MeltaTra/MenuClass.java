package MeltaTra;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The menu. State 25 offers Play and Exit; state 26, opened from a paused game, offers Continue
 * first.
 */
public class MenuClass
{
	static final String items[] = { "Continue", "Play", "Exit" };

	BaseCanvas m_pBase;
	int state;
	int selected;

	public MenuClass(BaseCanvas base)
	{
		m_pBase = base;
	}

	int firstItem()
	{
		// Only state 26 starts at Continue (index 0); every other state hides it.
		return state == 26 ? 0 : 1;
	}

	public void init()
	{
		selected = firstItem();
	}

	void paint(Graphics g)
	{
		g.drawImage(m_pBase.menuback, 0, 0, 0);
		for (int i = firstItem(); i < items.length; i++)
		{
			g.setColor(i == selected ? 0xffff00 : 0xffffff);
			// Rows are placed by index, so Play sits at y 150 in both states and the Continue row
			// is left empty in state 25.
			g.drawString((i == selected ? "> " : "") + items[i], m_pBase.getWidth() / 2, 120 + i * 30,
					Graphics.TOP | Graphics.HCENTER);
		}
	}

	public void keyPressed(int keyCode)
	{
		switch (keyCode) {
		case -1:
		case Canvas.KEY_NUM2: // up
			// The selection can never go below firstItem, so Continue can be chosen only in state
			// 26.
			if (selected > firstItem())
				selected--;
			break;
		case -2:
		case Canvas.KEY_NUM8: // down
			if (selected < items.length - 1)
				selected++;
			break;
		case -5:
		case Canvas.KEY_NUM5: // choose
			switch (selected) {
			case 0: // Continue: back to the paused game as it was
				m_pBase.mState = BaseCanvas.game;
				break;
			case 1: // Play
				m_pBase.m_pGame.init();
				m_pBase.mState = BaseCanvas.game;
				break;
			case 2: // Exit
				// destroyApp runs first so the sound stops and the canvas loop ends before the
				// platform is told.
				m_pBase.midlet.destroyApp(true);
				m_pBase.midlet.notifyDestroyed();
				break;
			}
			break;
		}
	}
}
