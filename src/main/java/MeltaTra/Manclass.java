/*
 * Animates and draws one sprite, chosen by the type code. Type 100 uses the man_* sprite sheets,
 * 101 and 102 use the villan1_* and villan2_* sheets, 103 to 105 draw the hurdl1 to hurdl3 images
 * held by gameclass, and 64 draws gameclass.bullet at a computed position. updateman advances
 * currentFrameX and moves between numbered states. paint loads the sheet for the current state and
 * draws one frame of it through m_pBase.cropImage. Villain attack cycles subtract from
 * gameclass.manlife, and the type 100 death states set gameclass.gamestate to NewClass.tryagain.
 * For type 64, reset sets up launch values and trajectory recomputes the position from the time
 * elapsed since launch.
 */
package MeltaTra;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * All fields have package access, so other classes in MeltaTra can read and set positions, states
 * and physics values directly without accessors.
 */
public class Manclass {

    /**
     * Supplies cropImage, which every sprite-sheet draw in paint goes through, and the m_pGame
     * object copied into gameclass.
     */
    BaseCanvas m_pBase;
    /**
     * Shared game object that supplies the scroll offsets gameX and gameY, the hurdle and bullet
     * images, manlife and gamestate.
     */
    NewClass gameclass;
    /**
     * Selects the branch in both paint and updateman. paint handles 100 to 105 and 64, and draws
     * nothing for any other value. updateman only acts on 100, 101 and 102.
     */
    int type;
    /**
     * current_state picks the sprite sheet and the update rule. previous_state is written only by
     * set_state, and the type 101 standing states read it to alternate between two attacks.
     */
    int current_state, previous_state;
    int X, Y;
    /**
     * Index of the frame within the current sheet. paint multiplies it by the frame width to get
     * the source offset, so it has to stay below the frame count of the sheet the state uses.
     * updateman keeps it in that range for each state it handles.
     */
    int currentFrameX = 0;
    /**
     * Counts standing ticks starting from 1. A villain standing state starts an attack when the
     * count reaches a multiple of 5, then resets it to 1.
     */
    int counterfrme = 1;
    /**
     * Overwritten on each paint with the size of one frame of whatever was drawn last.
     */
    int w, h;
    boolean fight;
    int life;

    /**
     * Multiplies elapsed time in trajectory. At 1 it leaves the time unchanged.
     */
    int P_T_M_RATIO = 1;
    float velocity;
    /**
     * Approximation of pi that reset uses to turn theta from degrees into radians.
     */
    double PI = 3.142857;
    float theta;
    /**
     * Launch time for type 64. reset sets it to 0, and each trajectory call adds 0.7.
     */
    double timeElapsed;
    float vX, vY;
    /**
     * xPos and yPos hold the current projectile position that paint draws for type 64. pX and pY
     * keep the position from before the latest trajectory step.
     */
    double xPos, yPos, pX, pY;
    /**
     * At 0.0 the squared-time term in trajectory adds nothing, so the path is a straight line from
     * the launch point.
     */
    double GRAVITY = 0.0;
    /**
     * Launch point that every trajectory step measures from. The position is recomputed from it
     * each time, not accumulated.
     */
    Vec2 lunch_VEC;
    /**
     * shoot_gun gates both drawing and motion of type 64. villnColide being true makes trajectory
     * return without moving.
     */
    boolean shoot_gun, villnColide;

    /**
     * Each field holds one sprite sheet with its frames laid side by side horizontally. The frame
     * count for each sheet is the divisor applied to getWidth in paint's drawing pass.
     */
    Image man_run_backwrd, man_run_forwrd, man_dead_backwrd, man_dead_frwrd, man_fight_forwrd,
            man_fight_backwrd, man_shoot_forwrd, man_shoot_backwrd, villan2_dead_backwrd,
            villan2_dead_frwrd, villan2_punch_backwrd, villan2_punch_forwrd, villan2_run_backwrd,
            villan2_run_forwrd, villan2_stand_backwrd, villan2_stand_forwrd, villan1_run_backwrd,
            villan1_run_forwrd, villan1_dead_backwrd, villan1_dead_frwrd, villan1_punch_forwrd,
            villan1_punch_backwrd, villan1_stand_forwrd, villan1_stand_backwrd, villan1_kick_forwrd,
            villan1_kick_backwrd;

    /**
     * gameclass is copied once from m_pBas.m_pGame, so that field must already be set on the
     * canvas. previous_state starts equal to state, so a type 101 sprite created in state 0 picks
     * punch 17 over kick 19 for its first attack. life starts at 60.
     */
    Manclass(BaseCanvas m_pBas, int typ, int x, int y, int state) {
        m_pBase = m_pBas;
        gameclass = m_pBase.m_pGame;
        current_state = state;
        previous_state = state;
        fight = false;
        life = 60;
        type = typ;
        X = x;
        Y = y;
    }

    /**
     * Works in two passes over the same type and state. The first makes sure the needed sheet is
     * loaded, and the second draws one frame of it. The loading pass must run first because the
     * drawing pass calls getWidth on the field with no null check.
     */
    public void paint(Graphics g) {
        // Loading pass. Types 103 to 105 and 64 draw images owned by gameclass, so they have no
        // case here.
        switch (type) {
            case 100: {
                switch (current_state) {
                    // For type 100, states 18 and 20 share the backward fight sheet, and 17 and 19
                    // share the forward one. Only the frames updateman steps through differ.
                    case 18:
                    case 20: {
                        try {
                            // Each type 100 sheet is created at most once and then kept. If
                            // createImage throws, the exception is swallowed and the field stays
                            // null for the drawing pass below.
                            if (man_fight_backwrd == null) {
                                man_fight_backwrd = Image.createImage("/man_fight_bacwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 17:
                    case 19: {
                        try {
                            if (man_fight_forwrd == null) {
                                man_fight_forwrd = Image.createImage("/man_fight_frwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 4: {
                        try {
                            if (man_dead_frwrd == null) {
                                man_dead_frwrd = Image.createImage("/man_dead_frwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    // State 0 shares the forward run sheet with running states 6, 8 and 9.
                    // updateman holds it on frame 0, so it shows a still pose.
                    case 0:
                    case 6:
                    case 8:
                    case 9: {
                        try {
                            if (man_run_forwrd == null) {
                                man_run_forwrd = Image.createImage("/man_forwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    // Backward counterpart of the group above. State 1 is held on frame 0 by
                    // updateman.
                    case 1:
                    case 7:
                    case 10:
                    case 11: {
                        try {
                            if (man_run_backwrd == null) {
                                man_run_backwrd = Image.createImage("/man_run_backwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 5: {
                        try {
                            if (man_dead_backwrd == null) {
                                man_dead_backwrd = Image.createImage("/man_dead_bacwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    // States 21 and 23 share the forward shoot sheet. 21 plays through it, and 23
                    // holds its first frame.
                    case 21:
                    case 23: {
                        try {
                            if (man_shoot_forwrd == null) {
                                man_shoot_forwrd = Image.createImage("/man_shoot_frwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 22:
                    case 24: {
                        try {
                            if (man_shoot_backwrd == null) {
                                man_shoot_backwrd = Image.createImage("/man_shoot_bacwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                }
                break;
            }
            case 101: {
                // Drop all villain frames; only the sheet for the current state is loaded again below
                villan1_dead_backwrd = null;
                villan1_dead_frwrd = null;
                villan1_kick_backwrd = null;
                villan1_kick_forwrd = null;
                villan1_punch_backwrd = null;
                villan1_punch_forwrd = null;
                villan1_run_backwrd = null;
                villan1_run_forwrd = null;
                villan1_stand_backwrd = null;
                villan1_stand_forwrd = null;
                // Every field checked below was cleared just above, so each null test passes and
                // the current state's sheet is created again on every paint call. Only one of the
                // cleared villan1 sheets is referenced after this pass.
                switch (current_state) {
                    case 19: {
                        try {
                            if (villan1_kick_forwrd == null) {
                                villan1_kick_forwrd = Image.createImage("/villan1_kick_forwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 20: {
                        try {
                            if (villan1_kick_backwrd == null) {
                                villan1_kick_backwrd = Image.createImage("/villan1_kick_back.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 18: {
                        try {
                            if (villan1_punch_backwrd == null) {
                                villan1_punch_backwrd = Image.createImage("/villan1_punch_back.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 17: {
                        try {
                            if (villan1_punch_forwrd == null) {
                                villan1_punch_forwrd = Image.createImage("/villan1_punch_forwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 0: {
                        try {
                            if (villan1_stand_forwrd == null) {
                                villan1_stand_forwrd = Image.createImage("/villan1_stand_forwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 1: {
                        try {
                            if (villan1_stand_backwrd == null) {
                                villan1_stand_backwrd = Image.createImage("/villan1_stand_back.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 5: {
                        try {
                            if (villan1_dead_backwrd == null) {
                                villan1_dead_backwrd = Image.createImage("/villan1_dead_back.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 4: {
                        try {
                            if (villan1_dead_frwrd == null) {
                                villan1_dead_frwrd = Image.createImage("/villan1_dead_forwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 6:
                    case 8:
                    case 9: {
                        try {
                            if (villan1_run_forwrd == null) {
                                villan1_run_forwrd = Image.createImage("/villan1_run_frwd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 7:
                    case 10:
                    case 11: {
                        try {
                            if (villan1_run_backwrd == null) {
                                villan1_run_backwrd = Image.createImage("/villan1_run_back.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                }
                break;
            }
            case 102: {
                // Same clear-then-reload scheme for the type 102 sheets: the cleared sheet for the
                // current state is recreated on every paint call.
                villan2_dead_backwrd = null;
                villan2_dead_frwrd = null;
                villan2_punch_backwrd = null;
                villan2_dead_frwrd = null;
                villan2_run_backwrd = null;
                villan2_run_forwrd = null;
                villan2_stand_backwrd = null;
                villan2_stand_forwrd = null;
                switch (current_state) {
                    case 18: {
                        try {
                            if (villan2_punch_backwrd == null) {
                                villan2_punch_backwrd = Image.createImage("/villan2_punch_back.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 17: {
                        try {
                            if (villan2_punch_forwrd == null) {
                                villan2_punch_forwrd = Image.createImage("/villan2_punch_forwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 0: {
                        try {
                            if (villan2_stand_forwrd == null) {
                                villan2_stand_forwrd = Image.createImage("/villan2_stand_forwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 1: {
                        try {
                            if (villan2_stand_backwrd == null) {
                                villan2_stand_backwrd = Image.createImage("/villan2_stand_back.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    // This case creates the image with no null check and catches only IOException,
                    // printing its stack trace. Other exceptions from createImage leave this
                    // switch.
                    case 5: {
                        try {
                            villan2_dead_backwrd = Image.createImage("/villan2_dead_back.png");
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }
                    case 4: {
                        try {
                            if (villan2_dead_frwrd == null) {
                                villan2_dead_frwrd = Image.createImage("/villan2_dead_forwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 6:
                    case 8:
                    case 9: {
                        try {
                            if (villan2_run_forwrd == null) {
                                villan2_run_forwrd = Image.createImage("/villan2_run_forwrd.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 7:
                    case 10:
                    case 11: {
                        try {
                            if (villan2_run_backwrd == null) {
                                villan2_run_backwrd = Image.createImage("/villan2_run_back.png");
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                }
                break;
            }
        }
        // Drawing pass. Type 100 is placed at X without gameX, so it does not move with horizontal
        // scrolling. Villains and hurdles add gameX. Both sprite types add gameY to Y.
        switch (type) {
            case 100: {
                switch (current_state) {
                    case 18:
                    case 20: {
                        // The fight sheet holds 5 frames. The backward version is drawn 30 pixels
                        // left of X so it lines up with the forward version.
                        w = man_fight_backwrd.getWidth() / 5;
                        h = man_fight_backwrd.getHeight();
                        m_pBase.cropImage(g, man_fight_backwrd, w, h, X - 30, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 17:
                    case 19: {
                        w = man_fight_forwrd.getWidth() / 5;
                        h = man_fight_forwrd.getHeight();
                        m_pBase.cropImage(g, man_fight_forwrd, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 4: {
                        // Death sheets hold 3 frames. The forward one is drawn 50 pixels left of
                        // X.
                        w = man_dead_frwrd.getWidth() / 3;
                        h = man_dead_frwrd.getHeight();
                        m_pBase.cropImage(g, man_dead_frwrd, w, h, X - 50, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 0:
                    case 6:
                    case 8:
                    case 9: {
                        // Run sheets hold 8 frames. For example, a 320-pixel-wide sheet gives w =
                        // 40, and frame 3 starts at source x 120.
                        w = man_run_forwrd.getWidth() / 8;
                        h = man_run_forwrd.getHeight();
                        m_pBase.cropImage(g, man_run_forwrd, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 1:
                    case 7:
                    case 10:
                    case 11: {
                        w = man_run_backwrd.getWidth() / 8;
                        h = man_run_backwrd.getHeight();
                        m_pBase.cropImage(g, man_run_backwrd, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 5: {
                        w = man_dead_backwrd.getWidth() / 3;
                        h = man_dead_backwrd.getHeight();
                        m_pBase.cropImage(g, man_dead_backwrd, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 23:
                    case 21: {
                        // Shoot sheets hold 3 frames. Frame 0 is the one states 23 and 24 keep
                        // showing.
                        w = man_shoot_forwrd.getWidth() / 3;
                        h = man_shoot_forwrd.getHeight();
                        m_pBase.cropImage(g, man_shoot_forwrd, w, h, X, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 24:
                    case 22: {
                        w = man_shoot_backwrd.getWidth() / 3;
                        h = man_shoot_backwrd.getHeight();
                        // The backward shoot sheet is shifted 40 pixels left of X.
                        m_pBase.cropImage(g, man_shoot_backwrd, w, h, X - 40, Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                }
                break;
            }
            case 101: {
                switch (current_state) {
                    case 19: {
                        // villan1 kick and punch sheets hold 2 frames, matching the frames 0 and 1
                        // that updateman steps through for states 17 to 20.
                        w = villan1_kick_forwrd.getWidth() / 2;
                        h = villan1_kick_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_kick_forwrd, w, h, X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 20: {
                        w = villan1_kick_backwrd.getWidth() / 2;
                        h = villan1_kick_backwrd.getHeight();
                        // Backward-facing villan1 frames are drawn 17 pixels left. The punch
                        // sheets on the next cases are also raised 20 pixels.
                        m_pBase.cropImage(g, villan1_kick_backwrd, w, h, -17 + X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 18: {
                        w = villan1_punch_backwrd.getWidth() / 2;
                        h = villan1_punch_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_punch_backwrd, w, h, -17 + X + gameclass.gameX,
                                -20 + Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 17: {
                        w = villan1_punch_forwrd.getWidth() / 2;
                        h = villan1_punch_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_punch_forwrd, w, h, X + gameclass.gameX,
                                -20 + Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 0: {
                        // Stand sheets are a single frame, so w is the full width and the source
                        // offset is 0 only while currentFrameX is 0. The type 101 standing branch
                        // resets currentFrameX to 0 on each tick that does not start an attack.
                        w = villan1_stand_forwrd.getWidth();
                        h = villan1_stand_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_stand_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY,
                                currentFrameX * w, 0);
                        break;
                    }
                    case 1: {
                        w = villan1_stand_backwrd.getWidth();
                        h = villan1_stand_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_stand_backwrd, w, h, -17 + X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 5: {
                        // villan1 death sheets hold 3 frames. The backward one is drawn 30 pixels
                        // left and the forward one 20 pixels left.
                        w = villan1_dead_backwrd.getWidth() / 3;
                        h = villan1_dead_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_dead_backwrd, w, h, -30 + X + gameclass.gameX, Y + gameclass.gameY,
                                currentFrameX * w, 0);
                        break;
                    }
                    case 4: {
                        w = villan1_dead_frwrd.getWidth() / 3;
                        h = villan1_dead_frwrd.getHeight();
                        m_pBase.cropImage(g, villan1_dead_frwrd, w, h, -20 + X + gameclass.gameX, Y + gameclass.gameY,
                                currentFrameX * w, 0);
                        break;
                    }
                    case 6:
                    case 8:
                    case 9: {
                        // villan1 run sheets hold 8 frames, stepped 0 to 7 by updateman.
                        w = villan1_run_forwrd.getWidth() / 8;
                        h = villan1_run_forwrd.getHeight();
                        m_pBase.cropImage(g, villan1_run_forwrd, w, h, X + gameclass.gameX, Y + gameclass.gameY,
                                currentFrameX * w, 0);
                        break;
                    }
                    case 7:
                    case 10:
                    case 11: {
                        w = villan1_run_backwrd.getWidth() / 8;
                        h = villan1_run_backwrd.getHeight();
                        m_pBase.cropImage(g, villan1_run_backwrd, w, h, -17 + X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                }
                break;
            }
            case 102: {
                switch (current_state) {
                    case 18: {
                        // villan2 punch sheets hold 3 frames. The backward one is shifted 30
                        // pixels left, as is the backward death sheet below.
                        w = villan2_punch_backwrd.getWidth() / 3;
                        h = villan2_punch_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_punch_backwrd, w, h, X + gameclass.gameX - 30,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 17: {
                        w = villan2_punch_forwrd.getWidth() / 3;
                        h = villan2_punch_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_punch_forwrd, w, h, X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 0: {
                        // villan2 stand sheets are single frames drawn at full width, like
                        // villan1's.
                        w = villan2_stand_forwrd.getWidth();
                        h = villan2_stand_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_stand_forwrd, w, h, X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 1: {
                        w = villan2_stand_backwrd.getWidth();
                        h = villan2_stand_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_stand_backwrd, w, h, X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 5: {
                        w = villan2_dead_backwrd.getWidth() / 3;
                        h = villan2_dead_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_dead_backwrd, w, h, X + gameclass.gameX - 30,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 4: {
                        w = villan2_dead_frwrd.getWidth() / 3;
                        h = villan2_dead_frwrd.getHeight();
                        m_pBase.cropImage(g, villan2_dead_frwrd, w, h, X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 6:
                    case 8:
                    case 9: {
                        // villan2 run sheets hold 6 frames, matching the 0 to 5 cycle in
                        // updateman.
                        w = villan2_run_forwrd.getWidth() / 6;
                        h = villan2_run_forwrd.getHeight();
                        m_pBase.cropImage(g, villan2_run_forwrd, w, h, X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                    case 7:
                    case 10:
                    case 11: {
                        w = villan2_run_backwrd.getWidth() / 6;
                        h = villan2_run_backwrd.getHeight();
                        m_pBase.cropImage(g, villan2_run_backwrd, w, h, X + gameclass.gameX,
                                Y + gameclass.gameY, currentFrameX * w, 0);
                        break;
                    }
                }
                break;
            }
            case 103: {
                // Hurdles are drawn whole with anchor 0, which MIDP treats as top-left. They
                // scroll with gameX but use Y without gameY.
                w = gameclass.hurdl1.getWidth();
                h = gameclass.hurdl1.getHeight();
                g.drawImage(gameclass.hurdl1, X + gameclass.gameX, Y, 0);
                break;
            }
            case 104: {
                w = gameclass.hurdl2.getWidth();
                h = gameclass.hurdl2.getHeight();
                g.drawImage(gameclass.hurdl2, X + gameclass.gameX, Y, 0);
                break;
            }
            case 105: {
                w = gameclass.hurdl3.getWidth();
                h = gameclass.hurdl3.getHeight();
                g.drawImage(gameclass.hurdl3, X + gameclass.gameX, Y, 0);
                break;
            }

            // The bullet is drawn at the truncated xPos and yPos with no scroll offset added. It
            // is shown only while shoot_gun is true, though w and h are set either way.
            case 64: {

                w = gameclass.bullet.getWidth();
                h = gameclass.bullet.getHeight();
                if (shoot_gun) {
                    g.drawImage(gameclass.bullet, (int) xPos, (int) yPos, 0);
                }
                break;
            }
        }
    }

    /**
     * Advances the animation for one tick and moves between states. Each type handles only the
     * states listed. States with no case, such as 16, leave frame and state unchanged.
     */
    public void updateman() {
        switch (type) {
            case 101: {
                switch (current_state) {
                    // villan1 attack states play frames 0 and 1, then on the next tick go back to
                    // standing in the same facing and take 6 from gameclass.manlife. Starting from
                    // frame 0: tick 1 sets frame 1, and tick 2 resets to 0, switches state and
                    // applies the damage.
                    case 20: {
                        if (currentFrameX > 0) {
                            currentFrameX = 0;
                            set_state(1);
                            gameclass.manlife -= 6;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 19: {
                        if (currentFrameX > 0) {
                            currentFrameX = 0;
                            set_state(0);
                            gameclass.manlife -= 6;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 18: {
                        if (currentFrameX > 0) {
                            currentFrameX = 0;
                            set_state(1);
                            gameclass.manlife -= 6;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 17: {
                        if (currentFrameX > 0) {
                            currentFrameX = 0;
                            set_state(0);
                            gameclass.manlife -= 6;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    // Starting from counterfrme = 1, four standing ticks raise it to 5. The fifth
                    // tick sees 5 % 5 == 0, starts an attack and resets the counter to 1.
                    case 1: {
                        if (counterfrme % 5 == 0) {
                            // previous_state is the state that led into standing. After punch 18
                            // finishes, set_state(1) leaves previous_state at 18, so the next
                            // attack is kick 20, and after a kick it is a punch again.
                            if (previous_state == 18) {
                                set_state(20);
                            } else {
                                set_state(18);
                            }
                            counterfrme = 1;
                        } else {
                            currentFrameX = 0;
                            ++counterfrme;
                        }
                        break;
                    }
                    case 0: {
                        if (counterfrme % 5 == 0) {
                            if (previous_state == 17) {
                                set_state(19);
                            } else {
                                set_state(17);
                            }
                            counterfrme = 1;
                        } else {
                            currentFrameX = 0;
                            ++counterfrme;
                        }
                        break;
                    }
                    case 7:
                    case 10:
                    case 11: {
                        // When gameclass.man_to_viln is set, the running villain stops and stands
                        // facing the same way on frame 0. Otherwise it cycles frames 0 to 7,
                        // because the reset only happens after frame 7.
                        if (gameclass.man_to_viln) {
                            set_state(1);
                            currentFrameX = 0;
                        } else if (currentFrameX > 6) {
                            currentFrameX = 0;

                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    // Death plays frames 0, 1 and 2, then moves to state 16. That state has no
                    // case in paint or updateman, so the sprite is no longer drawn or animated.
                    case 5: {
                        if (currentFrameX > 1) {
                            set_state(16);
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 6:
                    case 8:
                    case 9: {
                        if (gameclass.man_to_viln) {
                            set_state(0);
                            currentFrameX = 0;
                        } else if (currentFrameX > 6) {
                            currentFrameX = 0;

                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    // Same death sequence as state 5, but the frame is also reset to 0 before
                    // switching to state 16.
                    case 4: {
                        if (currentFrameX > 1) {
                            currentFrameX = 0;
                            set_state(16);
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                }
                break;
            }
            case 102: {
                switch (current_state) {
                    // villan2 punches play frames 0, 1 and 2. The next tick resets the frame,
                    // returns to standing in the same facing and takes 6 from gameclass.manlife.
                    case 18: {
                        if (currentFrameX > 1) {
                            currentFrameX = 0;
                            set_state(1);
                            gameclass.manlife -= 6;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 17: {
                        if (currentFrameX > 1) {
                            currentFrameX = 0;
                            set_state(0);
                            gameclass.manlife -= 6;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    // villan2 does not alternate attacks: every fifth standing tick starts the
                    // punch for its facing, 18 when backward and 17 when forward.
                    case 1: {
                        if (counterfrme % 5 == 0) {
                            set_state(18);
                            counterfrme = 1;
                        } else {
                            ++counterfrme;
                        }
                        break;
                    }
                    case 0: {
                        if (counterfrme % 5 == 0) {
                            set_state(17);
                            counterfrme = 1;
                        } else {
                            ++counterfrme;
                        }
                        break;
                    }
                    case 7:
                    case 10:
                    case 11: {
                        if (gameclass.man_to_viln) {
                            set_state(1);
                            currentFrameX = 0;
                        } else if (currentFrameX > 4) {
                            currentFrameX = 0;

                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 5: {
                        if (currentFrameX > 1) {
                            set_state(16);
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 6:
                    case 8:
                    case 9: {
                        if (gameclass.man_to_viln) {
                            set_state(0);
                            currentFrameX = 0;
                        } else if (currentFrameX > 4) {
                            currentFrameX = 0;

                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 4: {
                        if (currentFrameX > 1) {
                            set_state(16);
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                }
                break;
            }
            // For type 100 this branch only animates frames. The only state changes it makes are
            // from shooting states 21 and 22 to their holding states 23 and 24.
            case 100: {
                switch (current_state) {
                    // After a shot, states 23 and 24 keep showing frame 0 of the shoot sheet until
                    // something else changes the state.
                    case 24: {
                        currentFrameX = 0;
                        break;
                    }
                    case 23: {
                        currentFrameX = 0;
                        break;
                    }
                    case 22: {
                        // A backward shot plays frames 0, 1 and 2, then moves to state 24 with the
                        // frame reset to 0.
                        if (currentFrameX > 1) {
                            currentFrameX = 0;
                            set_state(24);
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 21: {
                        if (currentFrameX > 1) {
                            currentFrameX = 0;
                            set_state(23);
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 20: {
                        // After the first pass through frames 0 to 4, the reset to 2 makes the
                        // animation loop frames 2, 3, 4, 2, 3, 4 and so on, so the opening frames
                        // play only once.
                        if (currentFrameX > 3) {
                            currentFrameX = 2;

                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 19: {
                        if (currentFrameX > 3) {
                            currentFrameX = 2;

                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 18: {
                        // States 17 and 18 alternate between fight frames 0 and 1 each tick.
                        if (currentFrameX > 0) {
                            currentFrameX = 0;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 17: {
                        if (currentFrameX > 0) {
                            currentFrameX = 0;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    // Standing shows frame 0 of the backward run sheet. State 0 below does the
                    // same with the forward sheet.
                    case 1: {
                        currentFrameX = 0;
                        break;
                    }
                    case 0: {
                        currentFrameX = 0;
                        break;
                    }
                    case 7:
                    case 10:
                    case 11: {
                        // Running cycles frames 0 to 7 of the 8-frame run sheet. There is no stop
                        // condition here, unlike the villains.
                        if (currentFrameX > 6) {
                            currentFrameX = 0;

                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 5: {
                        // The death animation stops on its last frame (index 2 of 3) and sets the
                        // game state to tryagain on every following tick.
                        if (currentFrameX > 1) {
                            currentFrameX = 2;
                            gameclass.gamestate = NewClass.tryagain;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 6:
                    case 8:
                    case 9: {
                        if (currentFrameX > 6) {
                            currentFrameX = 0;

                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                    case 4: {
                        // Same as state 5: once frame 2 is reached it stays there and gamestate is
                        // set to tryagain on every later tick.
                        if (currentFrameX > 1) {
                            currentFrameX = 2;
                            gameclass.gamestate = NewClass.tryagain;
                        } else {
                            ++currentFrameX;
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Saves the old state before replacing it. Calling this with the same state that is current
     * makes previous_state equal to current_state.
     */
    public void set_state(int state) {
        previous_state = current_state;
        current_state = state;
    }

    /**
     * Turns this instance into a launched object. It records the launch point and angle, resets
     * elapsed time, clears villnColide, sets shoot_gun and sets type. theta is taken in degrees.
     */
    public void reset(int typ, int xx, int yy, int _velocity, int tht) {
        lunch_VEC = new Vec2(xx, yy);
        xPos = xx;
        yPos = yy;
        pX = xPos;
        pY = yPos;
        theta = tht;
        type = typ;

        timeElapsed = 0;
        villnColide = false;
        shoot_gun = true;
        velocity = _velocity;

        // A negative velocity skips the velocity split, so vX and vY keep the values from an
        // earlier reset, or 0 on a new instance.
        if (velocity < 0) {
            return;
        }

        // For example, theta 30 gives a radian value of about 0.5238. With velocity 10, that gives
        // vX about 8.66 and vY about 5.00.
        double radian = theta * PI / 180.0;

        vX = (float) (velocity * Math.cos(radian));
        vY = (float) (velocity * Math.sin(radian));
    }

    /**
     * Moves a launched object one step. It does nothing after a collision or once shoot_gun is
     * false.
     */
    void trajectory() {
        if (villnColide || !shoot_gun) {
            return;
        }

        // Each call adds 0.7 time units, so the n-th call evaluates the path at t = 0.7 × n.
        timeElapsed += 0.7f;

        // Keep the position from before this step in pX and pY, since xPos and yPos are
        // overwritten next.
        pX = xPos;
        pY = yPos;
        // Screen y grows downward, so subtracting vY × t moves the object up for a positive angle,
        // while a positive GRAVITY would pull it back down with t squared. With vX 8.66, vY 5.00
        // and t = 0.7, the point is about 6.06 right of and 3.50 above the launch point.
        yPos = lunch_VEC.y - (vY * timeElapsed * P_T_M_RATIO) + (GRAVITY * timeElapsed * P_T_M_RATIO * timeElapsed * P_T_M_RATIO);
        xPos = lunch_VEC.x + (vX * timeElapsed * P_T_M_RATIO);
    }
}
