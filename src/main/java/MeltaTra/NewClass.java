/*
 * Runs one level of a side-scrolling fight game, in which every obstacle, villain, bullet and the
 * player is a Manclass object. init resets the level, run advances it one tick, paint draws it,
 * and the key handlers change the player's state. gameX is the shared scroll offset. World objects
 * are drawn and hit-tested at X+gameX, while the player's X stays in screen coordinates. Holding
 * right lowers gameX, create_villan spawns objects as gameX passes fixed windows, and drawlife
 * ends the level once gameX drops below -1150. init must run before paint or run, because it
 * creates the vectors and the player those methods read.
 */
package MeltaTra;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NewClass 
{
	/**
	 * Host canvas; this class reads its height and calls it for sounds, getCollideSide, image
	 * loading and the switch back to the menu.
	 */
	BaseCanvas m_pBase;
	Manclass manclass;
	
	/**
	 * Holds one of the four constants below; run, paint and keyReleased each switch on it.
	 */
	int gamestate;
	public static  final int gameplay     	= 1;
	public static  final int congratulation	= 2;
	public static  final int tryagain 	= 3;
	public static  final int pause         	= 4;
	
	Image gamebackground1;
    Image villan1_stand_forwrd;
	Image hurdl1,hurdl2,hurdl3;
	Image lifebar,li1,li2;
	Image bullet;
	Image congrates; 
	Image tryagai; 
	
	/**
	 * gameX starts at 0 and changes in steps of 5, from scrolling in keyRepeated and from pushes
	 * in checkcollision.
	 */
	int gameX,gameY;
	int levelCompY;
	/**
	 * Width and height of the player's hit box, 65 by 94 after init; the collision tests shrink or
	 * widen them.
	 */
	int man_run_forwrdx,man_run_forwrdy;
	/**
	 * updatecounter counts ticks in gameplay and is reset every fourth tick.
	 */
	int updatecounter,counter;
	int KEY_CODE;
	
	Vector bulletVector;
	Vector hudelvector;
	Vector villanvector;
	/**
	 * Recomputed on every fourth tick in run; true while the player touches a villain, and it then
	 * blocks horizontal scrolling in keyRepeated.
	 */
	boolean man_to_viln ;
	/**
	 * One-shot guards for the spawn windows in create_villan; obj8 is shared by two windows and is
	 * cleared again in the -640 window.
	 */
	boolean obj1,obj2,obj3,obj4,obj5,obj6,obj7,obj8,obj9;
	/**
	 * While true, keys 1, 3, 7 and 9 leave the player's state alone, and key 5 or -5 fires a
	 * bullet.
	 */
	boolean isgun ;
	boolean key_press;
	int velocity;
	/**
	 * Counts calls to keyRepeated since the last release; calls with a count below 5 do nothing.
	 */
	int keyrepetedcounter ;
	
	/**
	 * manlife starts at 60 and is shown in cells of 6, so a full bar is 10 cells.
	 */
	int lifex,lifey,manlife;
	/**
	 * Ticks spent in the congratulation or tryagain state before the level restarts.
	 */
	int diffrentcounter ;
	Image continuebtn,pausebtn;
	int btnx,btny ; 
		
	/**
	 * Only stores the canvas; images, vectors and the player are created in init.
	 */
	public NewClass(BaseCanvas base) 
	{

        m_pBase = base;
	}
	
	/**
	 * Resets every piece of level state and is called again from run once an end screen has shown
	 * long enough; the fresh vectors drop all objects from the previous run.
	 */
	public void init()
	{
		 lifex=10;
		 lifey=7;
		 
		gamestate = gameplay;		
		bulletVector = null;	
		hudelvector = null;
		villanvector = null;
		
		bulletVector = new Vector();	
		hudelvector = new Vector();	
		villanvector = new Vector();	
		keyrepetedcounter = 0;
	
		man_to_viln = false;
			key_press=false;
			velocity=  10;
			isgun=false;
			obj1=obj2=obj3=obj4=obj5=obj6=obj7=obj8=obj9 = false;
			gameX = 0;
			manlife=60;
			btnx=20;
			btny=20;
			diffrentcounter = 0;
		levelCompY = 100;
		man_run_forwrdx = 65;
		man_run_forwrdy = 94;
			// Loads only images whose fields are still null, so a restart reuses what is already
			// loaded.
			loadImage();
		// Three starting obstacles; type codes 103, 104 and 105 are the ones checkcollision treats
		// as blocking.
		Manclass mncls = new Manclass(m_pBase,103,150,250,0) ;
		hudelvector.addElement(mncls);
		 mncls = new Manclass(m_pBase,104,350,195,0) ;
		 hudelvector.addElement(mncls);
		 mncls = new Manclass(m_pBase,105,475,250,0) ;
		 hudelvector.addElement(mncls);
		 
		Manclass vilnvtr =  new Manclass(m_pBase,101,250,150,1);
		villanvector.addElement(vilnvtr);
		 // The player, type 100, starts at screen position 80,150.
		 manclass = new  Manclass(m_pBase,100,80,150,0);
	}
	
	/**
	 * Each image sits in its own try block, so a resource that fails to load leaves only that
	 * field null. li1 and li2 are loaded together, keyed on li1 alone.
	 */
	public void loadImage()
	{
		
		try {
			if(gamebackground1 == null)
				gamebackground1 = Image.createImage("/gameback_01.jpg");
		} catch (Exception e) {
		}
		try {
			if(continuebtn == null)
				continuebtn = Image.createImage("/btn_play_nor.png");
		} catch (Exception e) {
		}
		try {
			if(pausebtn == null)
				pausebtn = Image.createImage("/btn_play_click.png");
		} catch (Exception e) {
		}
		try {
			if(tryagai == null)
				tryagai = Image.createImage("/tryagain.png");
		} catch (Exception e) {
		}
			try {
				if(congrates == null)
					congrates = Image.createImage("/cong.png");
		} catch (Exception e) {
		}
		try {
			if(lifebar == null)
				lifebar = Image.createImage("/lifebar.png");
		} catch (Exception e) {
		}
		try {
			if(li1 == null)
				{
				li1 = Image.createImage("/li1.png");
				li2= Image.createImage("/li2.png");
			}
		} catch (Exception e) {
		}
		try {
			if( hurdl1 == null)
				 hurdl1 = Image.createImage("/hurdl1.png");
		} catch (Exception e) {
		}
		try {
			if( hurdl2 == null)
				 hurdl2 = Image.createImage("/hurdl2.png");
		} catch (Exception e) {
		}
		try {
			if( hurdl3 == null)
				 hurdl3 = Image.createImage("/hurdl3.png");
		} catch (Exception e) {
		}
		try {
			if( bullet == null)
				 bullet = Image.createImage("/bullet.png");
		} catch (Exception e) {
		}
		try {
			if( villan1_stand_forwrd == null)
				 villan1_stand_forwrd = Image.createImage("/villan1_stand_forwrd.png");
		} catch (Exception e) {
		}
		
		
	}
	/**
	 * Draw order sets layering: background, obstacles, villains, life bar, bullets, player, then
	 * the state overlay on top.
	 */
	void paint(Graphics g) 
	{
System.out.println("gamexxxxx"+ gameX);
		// Six background copies at 240-pixel steps from gameX; at gameX = -1150, where the level
		// ends, the last copy starts at x = 50.
		g.drawImage(gamebackground1, gameX, 0, 0);
		g.drawImage(gamebackground1, gameX+240, 0, 0);

		g.drawImage(gamebackground1, gameX+480, 0, 0);
		g.drawImage(gamebackground1, gameX+720, 0, 0);
		g.drawImage(gamebackground1, gameX+960, 0, 0);
		g.drawImage(gamebackground1, gameX+1200, 0, 0);
		
		
		for(int i=0;i< hudelvector.size();i++) 
		{
			Manclass mancls = (Manclass)hudelvector.elementAt(i);
			mancls.paint(g);
		}
		for(int i=0;i< villanvector.size();i++) 
		{
			Manclass mancls = (Manclass)villanvector.elementAt(i);
			mancls.paint(g);
		}
		drawlife(g);
		drawBullet(g);
		manclass.paint(g);
		    
		switch (gamestate)
        {
		case gameplay:
			
			// The button is centred 20 pixels from the left and 20 pixels above the bottom edge.
			g.drawImage(continuebtn, btnx, m_pBase.height-btny, Graphics.HCENTER | Graphics.VCENTER);			
			break;
		case congratulation:
			g.drawImage(congrates, 120, levelCompY, Graphics.HCENTER | Graphics.VCENTER);			
			
			break;
		case tryagain:
			g.drawImage(tryagai, 120, levelCompY, Graphics.HCENTER | Graphics.VCENTER);			
			
			break;
		case pause:
			g.drawImage(pausebtn, btnx, m_pBase.height-btny, Graphics.HCENTER | Graphics.VCENTER);
			
			break;
        }
        
	}
	/**
	 * One game tick: gameplay updates the world, the two end states count down to a restart, and
	 * pause does nothing.
	 */
	void run()
	{
		switch (gamestate)
        {
        case gameplay: 
    		updatecounter++;
    			
    	// Spawning, bullet movement and bullet hits run on every tick; held keys, villain movement
    	// and the player's update run only on every fourth tick.
    	create_villan();  // villan creation    
    	updateBlast();
    	shoot_villan(); // collision with villan and bullet
			 // updatecounter goes 1, 2, 3, 4 and is reset at 4, so a key held down reaches
			 // keyRepeated once every four ticks.
			 if(updatecounter%4 ==0)
			 {
				if(key_press)
				{
					 keyRepeated( KEY_CODE);
				}
			    
				 updatecounter = 0;
				man_to_viln = false;
			    if(villanvector != null)
			    {
				 for(int i=0;i< villanvector.size();i++) 
				 {
					 Manclass vln = (Manclass)villanvector.elementAt(i);
					 // Contact test: the player box is 50 wide (65-15), and the villain box sits
					 // at its screen position vln.X+gameX and is 22 pixels narrower than the
					 // villain image.
					 if(rectcollide(manclass.X,manclass.Y,man_run_forwrdx-15, man_run_forwrdy, vln.X+gameX,vln.Y,villan1_stand_forwrd.getWidth()-22, villan1_stand_forwrd.getHeight()))
					 {
						man_to_viln = true;							 
						 vln.updateman();
						 // removeElementAt(i--) steps the index back so the element that moves
						 // into slot i is not skipped.
						 if(vln.current_state == 16)
							villanvector.removeElementAt(i--);
					 }
					 else
					 {
						 // Villains in state 4 or 5 skip the approach logic and only update, and
						 // they are removed once they reach state 16.
						 if(vln.current_state != 5 && vln.current_state != 4) 
						 {
							 // A wider zone, starting 60 pixels left of the player and 175 wide
							 // (60+50+65), pulls nearby villains that are not touching: those not
							 // in state 1 or 7 get state 6 and X+5, the others get state 7 and
							 // X-4.
							 if(rectcollide(manclass.X-60, manclass.Y, 60+50+man_run_forwrdx, man_run_forwrdy, vln.X+gameX,vln.Y,villan1_stand_forwrd.getWidth()+15, villan1_stand_forwrd.getHeight()))
							 {
								 if(vln.current_state != 1 && vln.current_state != 7) 
								 {
									 vln.set_state(6);
									 vln.X+=5;
								 }
								 else
								 {
									
									 vln.set_state(7);
									 vln.X-=4;
								 }
								 vln.updateman();
							 }
						 }
						 else
						 {
							 vln.updateman();
							 if(vln.current_state == 16)
								villanvector.removeElementAt(i--);
						 }
					 }
					 
					 
				 }
			    }
					manclass.updateman();
			 }
			 // Sound 7 is requested on every gameplay tick.
			 m_pBase.midlet.sound_play(7);
			break;
		case congratulation: 
			m_pBase.midlet.sound_play(10);
			diffrentcounter ++;
			// The counter passes 80 on the 81st tick, and init then puts the game back into
			// gameplay.
			if(diffrentcounter>80) 
				{
					init();
				}
			break;
            
            case tryagain: 
            	m_pBase.midlet.sound_play(9);
            	diffrentcounter ++;
    			if(diffrentcounter>80) 
    				{
    					init();
    				}
    			break;
            case pause: 
            	break;
     
        }
		 
	}
	/**
	 * Walks the bullets from the last index down, so removing an entry does not shift any index
	 * still to be visited.
	 */
	public void updateBlast()
	{
		int check = bulletVector.size();		
		while(check > 0)
		{
			check--;			
			Manclass blast = ((Manclass) bulletVector.elementAt(check));			
			if(blast.shoot_gun == false)
			{
				bulletVector.removeElementAt(check);
				blast = null;
				break;
			}
			blast.trajectory();
		}
	}
	
	/**
	 * Paints the bullets from the last to the first, so earlier bullets end up drawn on top.
	 */
	public void drawBullet(Graphics g)
	{
		int check = bulletVector.size();		
		while(check > 0)
		{
			check--;			
			Manclass blast = ((Manclass) bulletVector.elementAt(check));	
			blast.paint(g);		
		}
	}
	
	/**
	 * Spawns and gun switches are keyed to narrow gameX windows, tested from the deepest to the
	 * shallowest, and the first match wins. Each window holds at least six integer values, so a
	 * scroll step of 5 cannot jump over it. For example, -215 > gameX > -222 holds -216 to -221.
	 */
	public void create_villan()
	{
		
		if( gameX < -1050 && gameX > -1062 && !obj7 )
		{
			
			isgun=false;
			key_press=false;
			obj7 = true;
				Manclass vilnvtr =  new Manclass(m_pBase,101,1280, 185,1);
				villanvector.addElement(vilnvtr);				
				manclass.set_state(0);
		}
		else if( gameX < -1000 && gameX > -1012 && !obj6)
		{
			obj6 = true;
				Manclass vilnvtr =  new Manclass(m_pBase,101,980, 150,0);
				villanvector.addElement(vilnvtr);
				vilnvtr =  new Manclass(m_pBase,102,1200, 150,1);
				villanvector.addElement(vilnvtr);
				
			Manclass hul =  new Manclass(m_pBase,104,1250,195,0) ;
			hudelvector.addElement(hul);
			
		}
		else if( gameX < -940 && gameX > -947 && !obj9)
		{
			// Gun on: the player takes state 23, and key_press is cleared so a held key stops
			// repeating.
			isgun=true;
			obj9=true;
			key_press=false;
				manclass.set_state(23);
		}
		else if( gameX < -730 && gameX > -737 &&!obj5)
		{
			obj5=true;
			Manclass vilnvtr =  new Manclass(m_pBase,101,980, 185,1);
			villanvector.addElement(vilnvtr);
			vilnvtr =  new Manclass(m_pBase,101,710, 185,0);
			villanvector.addElement(vilnvtr);
			
			Manclass hul =  new Manclass(m_pBase,105,990,240,0) ;
			hudelvector.addElement(hul);
		}
		else if( gameX < -700 && gameX > -707 &&!obj8)
		{
			isgun=false;
			key_press=false;
			obj8 = true;				
				manclass.set_state(0);
		}
		else if( gameX < -640 && gameX > -652 &&!obj4)
		{
			obj4=true;
			// Clearing obj8 here lets the -700 window, which turns the gun off, fire after the
			// -445 window has already used obj8 to turn the gun on.
			obj8=false;
			Manclass vilnvtr =  new Manclass(m_pBase,102,620, 185,0);
			villanvector.addElement(vilnvtr);
		}
		else if( gameX < -520 && gameX > -532&&!obj3)
		{
			obj3=true;
			Manclass vilnvtr =  new Manclass(m_pBase,101,780, 180,1);
			villanvector.addElement(vilnvtr);
			
			Manclass  hurdl =  new Manclass(m_pBase,104,800, 195,1) ;
			hudelvector.addElement(hurdl);
		}
		else if( gameX < -445 && gameX > -452&&!obj8)
		{
			obj8=true;
			isgun=true;
			key_press=false;
				manclass.set_state(23);
		}
		else if( gameX < -290 && gameX > -302 &&!obj2)
		{
			obj2=true;
			Manclass vilnvtr =  new Manclass(m_pBase,102,570, 150,1);
			villanvector.addElement(vilnvtr);
			
			Manclass hurdl =  new Manclass(m_pBase,103,625, 220,1) ;
			hudelvector.addElement(hurdl);
		}
		else if( gameX < -215 && gameX > -222 &&!obj1)
		{
			obj1=true;
			Manclass vilnvtr =  new Manclass(m_pBase,101,190, 180,0);
			villanvector.addElement(vilnvtr);
		}
	}
	
	/**
	 * Only acts in gameplay. It records the key so that run forwards it to keyRepeated every
	 * fourth tick until release, and it sets the first state for the key.
	 */
	public void keyPressed(int keyCode) {
		if(gamestate == gameplay)
		{
			key_press = true;
			KEY_CODE = keyCode;
	
			switch (keyCode) {
			case Canvas.KEY_NUM1:
				if(!isgun)
				manclass.set_state(18);
				break;
	
			case Canvas.KEY_NUM3:
				if(!isgun)
				manclass.set_state(17);
				break;
	
			case Canvas.KEY_NUM7:
				if(!isgun)
				{
				manclass.set_state(20);
				// The frame index is set after set_state so it overrides whatever set_state chose.
				manclass.currentFrameX = 2;
				}
				break;
	
			case Canvas.KEY_NUM9:
				if(!isgun)
				{
				
				manclass.set_state(19);
				manclass.currentFrameX = 2;
				}
				break;
	
			case -3:
			case Canvas.KEY_NUM4: // left
				
				manclass.set_state(7);
				break;
	
			case -4:
			case Canvas.KEY_NUM6: // right
				
				
				manclass.set_state(6);
				break;
	
			case -2:
			case Canvas.KEY_NUM8: // down

				// The new state depends on the previous one: states 1, 7, 10, 18, 20, 22 or 24
				// give 11, and any other gives 9.
				switch (manclass.previous_state) {
				case 1:
				case 7:
				case 10:
				case 18:
				case 20:
				case 22:
				case 24:
					
					manclass.set_state(11);
					break;
	
				default:
					
					manclass.set_state(9);
					break;
				}
			
				 System.out.println("down yyyy" + manclass.Y);
				break;
	
			case -1:
			case Canvas.KEY_NUM2: // up
	
				// The same choice for up, with 11 in place of 10 in the set: a match gives 10, and
				// any other state gives 8.
				switch (manclass.previous_state) {
				case 1:
				case 7:
				case 11:
				case 18:
				case 20:
				case 22:
				case 24:
					
					manclass.set_state(10);
					break;
	
				default:
					
					manclass.set_state(8);
					break;
				}
			
				 System.out.println("up yyyy" + manclass.Y);
				break;
			}
		}
	}

	/**
	 * In gameplay, release clears the held key and the repeat count, so the next hold again waits
	 * through four ignored repeats.
	 */
	public void keyReleased(int keyCode) 
	{
		
		switch (gamestate)
        {
		case gameplay:
			key_press=false;
		    keyrepetedcounter = 0;
			   		
			switch(keyCode) 
	        {
	       
			case Canvas.KEY_NUM1:
			case Canvas.KEY_NUM7:
				if(!isgun)
				manclass.set_state(1);
				break;
			case Canvas.KEY_NUM3:
			case Canvas.KEY_NUM9:
				if(!isgun)
				manclass.set_state(0);
				break;
			
			case -2: // down 
			case -1: // up
			case -4: // right
			case -3: // left
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
				case Canvas.KEY_NUM4:
			
				// Returning to rest keeps the group of the current state: states in this set give
				// 1, or 24 with the gun, and others give 0, or 23 with the gun.
				switch (manclass.current_state) {
				case 1:
				case 7:
				case 10:
				case 11:
				case 18:
				case 20:
				case 22:
				case 24:
					if(!isgun)
					manclass.set_state(1); 
					else{
						manclass.set_state(24); 
						manclass.currentFrameX = 0;
					}
					break;
				default:
					if(!isgun)
					manclass.set_state(0);
					else{
						manclass.set_state(23); 
						manclass.currentFrameX = 0;
					}
					break;
				}
				
				break;
			// set_state runs before shootbullet because shootbullet picks the direction from
			// current_state: state 21 fires from X+60 at angle 0, and state 22 fires from X-5 at
			// angle 180.
			case Canvas.KEY_NUM5:
			case -5:
				if(isgun)
				{
				    switch (manclass.current_state) {
					case 22:
					case 24:
						manclass.set_state(22);
						break;

					default:						
						manclass.set_state(21);	
						break;
					}
					shootbullet();	
				}
				break;
			// In gameplay, -6 pauses the game and stops the sound.
			case -6:
				if(gamestate ==gameplay )
				{
					gamestate = pause;
					m_pBase.midlet.sound_stop();
				}
				else
					gamestate = gameplay;
				break;
			// -7 drops the level images and opens the menu with state 25.
			case -7:
				if(gamestate == gameplay )
				{
					unloadimages();
					m_pBase.loadImages();
					m_pBase.m_pMenuClass.state = 25;
					m_pBase.m_pMenuClass.init();
					m_pBase.mState = BaseCanvas.menu;
				}
		
				break;
			}
			break;
        	case pause: 
        		switch(keyCode) 
        		{
        		// From pause, -6 resumes gameplay and restarts sound 7.
        		case -6:
        			if(gamestate ==gameplay )
        				gamestate = pause;
        			else
        			{
        				gamestate = gameplay;
        			m_pBase.midlet.sound_play(7);
        			}
        			break;
        		// From pause, gamestate is pause, so -7 takes the second branch and opens the menu
        		// with state 26 without unloading images.
        		case -7:
        			if(gamestate == gameplay )
        			{
        				unloadimages();
        				m_pBase.loadImages();
        				m_pBase.m_pMenuClass.state = 25;
        				m_pBase.m_pMenuClass.init();
        				m_pBase.mState = BaseCanvas.menu;
        			}
        			else
        			{
        			m_pBase.loadImages();
        			m_pBase.m_pMenuClass.state = 26;
	        		m_pBase.m_pMenuClass.init();
        			m_pBase.mState = BaseCanvas.menu;
        			}
        	
        			break;
        		}
        		
        		
        		break;
        }
		
	}
	
	/**
	 * Applies a held key. The first four calls after a press return at once, so when run is the
	 * caller, movement starts on the fifth call, about twenty ticks after the press.
	 */
	void keyRepeated(int keyCode)
	{
		keyrepetedcounter ++;
		if(keyrepetedcounter<5)
		{
			return;
		}
		switch (keyCode) {
		
		case -4:
		case Canvas.KEY_NUM6: // right
			System.out.println("repeated preesss");
			// checkcollision runs first and can itself push the player or gameX; the 5-pixel
			// scroll happens only if it reports no block and no villain is touching.
			if (!checkcollision(manclass.X, manclass.Y,
				manclass.current_state) && !man_to_viln)
				
			{
				
				gameX -= 5 ;
			}
			break;
		case -3:
		case Canvas.KEY_NUM4: // left
			// gameX changes in steps of 5 starting from 0, so the gameX < 0 test keeps left
			// scrolling from going past the start.
			if (!checkcollision(manclass.X, manclass.Y,
					manclass.current_state) && !man_to_viln && gameX < 0)
					
				{
				 gameX += 5 ;
				
			}
			
			
			break;
			
		case -2:
		case Canvas.KEY_NUM8: // down

			switch (manclass.current_state) {
			case 1:
			case 7:
			case 10:
			case 11:
			case 18:
			case 20:
			case 22:
			case 24:
					
				manclass.set_state(11);
				break;

			default:
					
				manclass.set_state(9);
				break;
			}
			// Vertical moves go 3 pixels per step, down only while Y is below 191 and up only
			// while Y is above 135.
			if (!checkcollision(manclass.X, manclass.Y,
					manclass.current_state) && manclass.Y < 191)
					
				{
				 manclass.Y += 3;
				
			}
			break;

		case -1:
		case Canvas.KEY_NUM2: // up
			switch (manclass.current_state) {
			case 1:
			case 7:
			case 10:
			case 11:
			case 18:
			case 20:
			case 22:
			case 24:
					
				manclass.set_state(10);
				break;

			default:
					
				manclass.set_state(8);
				break;
			}
			if (!checkcollision(manclass.X, manclass.Y,
					manclass.current_state) && manclass.Y > 135)
					
				{
				 manclass.Y -= 3;
				
			}
			
			break;
		}
		
		
		// Melee keys damage only villains overlapping the man. Keys 1 and 3 take 7 life, and 7
		// and 9 take 5. A villain already at zero or below is put into a fall state instead.
		for(int i=0;i< villanvector.size();i++) 
		 {
			 Manclass vln = (Manclass)villanvector.elementAt(i);
			 // Melee box: both boxes are inset by 5 pixels on each side, and the villain box uses
			 // the villain's own w and h.
			 if(rectcollide(manclass.X-5,manclass.Y,man_run_forwrdx-10, man_run_forwrdy, vln.X+gameX-5,vln.Y,vln.w-10,vln.h))
			 {
				 switch (keyCode) {
					case Canvas.KEY_NUM1:
						 if(vln.life> 0)
						 {
							vln.life -=7; 	 
						 }
						 else
						 {
							 vln.current_state = 4;
						 }
						 break;
					case Canvas.KEY_NUM3:
						 if(vln.life> 0)
						 {
							vln.life -=7; 	 
						 }
						 else
						 {
							 vln.current_state = 5;
						 }
						break;
					case Canvas.KEY_NUM7:
						 if(vln.life> 0)
						 {
							vln.life -=5; 	 
						 }
						 else
						 {
							 vln.current_state = 4;
						 }
						break;
					case Canvas.KEY_NUM9:
						 if(vln.life> 0)
						 {
							vln.life -=5; 	 
						 }
						 else
						 {
							 vln.current_state = 5;
						 }
							 break;
					default:
						break;
					}
				
			 }
			
		 
		}
		
	}
	
	/**
	 * Strict comparisons, so boxes that only share an edge do not collide: a box at x 0 with width
	 * 10 does not hit one starting at x 10, since 0+10 > 10 is false.
	 */
	public boolean rectcollide(int ballx, int bally, int ballw, int ballh,
			int targetx, int targety, int targetw, int targeth) 
	{
		  if (ballx + ballw > targetx && ballx < targetx + targetw && bally
				+ ballh > targety && bally < targety + targeth)
			return true;

		return false;
	}
	
	/**
	 * Tests only a 22-pixel strip at the player's feet, starting 74 pixels below Y, against
	 * obstacles of type 103, 104 and 105, and ignores other types. The side from getCollideSide
	 * picks the push: 1 moves Y up 2, 2 lowers gameX by 5, 3 moves Y down 2, and 4 raises gameX by
	 * 5. Every push except side 3 reports a block.
	 */
	public boolean checkcollision(int X, int Y, int current_state)
	{
		int checkcollide = 0;
		int manx = X;
		int many = Y + (man_run_forwrdy - 20); // only the lower part of the man is
		// checked for collision
		int manw = man_run_forwrdx;
		int manh = 22;		
		for(int i=0;i< hudelvector.size();i++) 
        {
    		Manclass hurdl = (Manclass) hudelvector.elementAt(i);
            switch( hurdl.type )
            {
            case 103:
            	int collideside = 0;
            	// Type 103 is tested with its height reduced by 3, but the side is computed with
            	// its full height.
            	if (rectcollide(manx, many, manw, manh,
            			hurdl.X + gameX, hurdl.Y, hurdl.w,
            			hurdl.h-3)) 
	        	{
	        		
            		collideside = m_pBase.getCollideSide(manx, many, manw, manh,
	              		hurdl.X + gameX, hurdl.Y, hurdl.w,
		                hurdl.h, 10);	        		
	        	}	        	
            	
            	switch (collideside) {
		            case 1:
		            	manclass.Y -= 2;
		            	checkcollide = 1;	            	
		            	break;
		            case 2:
		            	gameX -= 5 ;
		            	checkcollide = 1;
		            	break;
		
		            case 3:
		            	manclass.Y += 2;
		            	break;
		            case 4:
		            	gameX += 5;
		            	checkcollide = 1;
		            	 break;
	            	}
            	break;            	
            case 104:
            case 105:
            	int collideside1 = 0;
            	if (rectcollide(manx, many, manw, manh,
	                hurdl.X + gameX, hurdl.Y, hurdl.w,
	                hurdl.h)) 
            	{
            		collideside1 = m_pBase.getCollideSide(manx, many, manw, manh,
            			hurdl.X + gameX, hurdl.Y, hurdl.w,
                        hurdl.h, 10);            			
                }
            	switch (collideside1) 
		        {
		            case 1:
		            	manclass.Y -= 2;		            	
		            	checkcollide = 1;
		            	break;
		            case 2:
		            	gameX -= 5 ;
		            	checkcollide = 1;
		            	break;
		            case 3:
		            	manclass.Y += 2;
		            	break;
		            case 4:
		            	gameX += 5;
		            	checkcollide = 1;
		            	 break;
                }
            	break;
           
            }  
        }
		
		if(checkcollide == 0 )
			return false;
		else
			return true;
	}
	
	/**
	 * Creates a type 64 bullet at the player's position plus an offset; states 23 and 21 send it
	 * at angle 0 from X+60, and any other state sends it at angle 180 from X-5.
	 */
	private void shootbullet()
    {
		if(isgun)
		{
    		Manclass blast = new Manclass(m_pBase, 64, 0, 0, 0);
            
            int X,Y;
            if(manclass.current_state == 23 || manclass.current_state == 21)
            {
            	 X = manclass.X + 60;
                Y = manclass.Y + 20;
                blast.reset( 64, X, Y, velocity, 0 );
            }
            else
            {
            	
            	 X = manclass.X - 5;
            Y = manclass.Y + 20;
            blast.reset(64, X, Y, velocity, 180);
            }
            this.bulletVector.addElement(blast);
		}
    }
	
	/**
	 * Each live bullet is tested against every villain and then every obstacle. A hit clears
	 * shoot_gun, so later tests skip that bullet.
	 */
	public void shoot_villan() {

		if (bulletVector != null) {
			for (int j = 0; j < bulletVector.size(); j++) {
				Manclass bullet = (Manclass) bulletVector.elementAt(j);
				for (int i = 0; i < villanvector.size(); i++) {
	
					Manclass vlnobj = (Manclass) villanvector.elementAt(i);					
					
					// The villain box starts 17 pixels in from its screen X and is 37 pixels
					// narrower than the villain image.
					if (bullet.shoot_gun && rectcollide((int) bullet.xPos, (int) bullet.yPos,
							bullet.w, bullet.h, vlnobj.X + gameX+17, vlnobj.Y,
							villan1_stand_forwrd.getWidth()-37 ,villan1_stand_forwrd.getHeight() )) 
					{
							// A bullet takes 10 life while life is zero or more; melee uses life >
							// 0 instead. Once life is negative, a hit picks state 5 or 4 from the
							// current and previous states.
							if (vlnobj.life >= 0) 
							{
								vlnobj.life -= 10;
							}
							else 
							{
								switch (vlnobj.current_state) {
								case 1:
								case 5:
								case 7:
								case 10:
								case 11:
								case 16:
								case 18:
								case 20:
								case 22:
									
									switch (vlnobj.previous_state) {								
									case 1:
									case 5:
									case 7:
									case 10:
									case 11:
									case 16:
									case 18:
									case 20:
									case 22:
										
											vlnobj.set_state(5);
											vlnobj.currentFrameX = 0;
										break;

									default:
				
											vlnobj.set_state(4);
											vlnobj.currentFrameX = 0;
										break;
				
									}
									break;
				
								default:
								
										vlnobj.set_state(4);
									break;
							}
						}
						bullet.shoot_gun = false;
						bulletVector.removeElementAt(j);
					}
					
				}
				for (int k = 0; k < hudelvector.size(); k++) {
					Manclass hurdl = (Manclass) hudelvector.elementAt(k);
					if (bullet.shoot_gun && rectcollide((int) bullet.xPos, (int) bullet.yPos,
							bullet.w, bullet.h, hurdl.X + gameX, hurdl.Y, hurdl.w, hurdl.h)) 
					{
						bullet.shoot_gun = false;
						bulletVector.removeElementAt(j);
					}
				}
			}
		}
	}
	/**
	 * Releases the level images before the menu takes over; continuebtn and pausebtn are kept, and
	 * loadImage refills the others on the next init.
	 */
	public void unloadimages()
	{
		hurdl1 = null;
		hurdl2 = null;
		hurdl3 = null;
		gamebackground1 = null;
		villan1_stand_forwrd = null;
		bullet = null;
		congrates = null; 
		tryagai = null; 
		lifebar = null;
		li1 = null;
		li2 = null;
	}
	/**
	 * Draws 10 empty cells and then overlays manlife/6 filled cells, each one li2's width apart
	 * starting 31 pixels right of the bar. Besides drawing, it sets a state for the player when
	 * life is below zero and ends the level on scroll distance.
	 */
	private void drawlife(Graphics g)
	{
		g.drawImage(lifebar, lifex, lifey, 0);
		
		for(int i=0;i<10;i++)
		{
			g.drawImage(li2, i*li2.getWidth() + 31 +lifex, lifey+11, 0);
		}
		// Integer division: 60 gives 10 cells, 35 gives 5, and anything from 0 to 5 gives none.
		int litcells = manlife/6;
		for(int i=0;i<litcells;i++)
		{
			g.drawImage(li1, i*li2.getWidth() + 31+lifex, lifey+11, 0);
		}
		
		if(manlife<0)
		{
			switch (manclass.current_state) {
			case 1:
			case 5:
			case 7:
			case 10:
			case 11:
			case 18:
			case 20:
			case 22:
			case 24:
				
				manclass.set_state(5); 
				break;

			default:
				manclass.current_state = 4;
				break;
			}
		
		}
		
		// Checked from paint, so the level ends on the next frame drawn after gameX drops below
		// -1150.
		if(gameX <-1150)
		{
			manclass.current_state = 0;
			gamestate = congratulation;
			
		}
	}
	
}
