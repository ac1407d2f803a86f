/*
 * Runs the program's front end as a state machine keyed by an integer screen id held in var_10e7:
 * ids below 100 are menus, dialogs, loading and intro screens handled here, and ids of 100 and
 * above are run by Class_s. sub_11f6 enters a screen: it first tears down the screen being left,
 * then builds the new one through Class_ay and sets its command mask. sub_20d3 runs each frame; it
 * reads the back and select keys and the timers, and calls sub_11f6 when a transition is due.
 * sub_2f0d paints the current screen. A ten-slot stack of packed screen-and-focus entries lets
 * back return to the previous screen with the same item focused; sub_314e pushes onto it and
 * entering screen 1 pops from it. sub_3399 loads panels and sets the Class_l layout values that
 * the screen builders read.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Has only static members, so all screen state is global to the program.
 */
public final class Class_as
{
  /**
   * Current screen id, starting at 2, the first step of the startup chain 2, 3, then 4 or 5, then
   * 6. sub_11f6 overwrites it only at its end, so while a screen is being built it still names the
   * screen being left.
   */
  public static int var_10e7 = 2;
  /**
   * Scratch list reused to build menus. It is first created when screen 21 is entered, so screens
   * 27, 28 and 42 and buildOptionsMenu, which only clear and refill it, depend on 21 having run
   * before them.
   */
  private static Vector menuItems;

  // Each entry packs the screen id in the low 16 bits and the focused item above them.
  private static int[] stateStack = new int[10];

  /**
   * Count of live stack entries, which is also the index of the next free slot; any non-zero value
   * adds bit 2 to the command mask of the screen being entered.
   */
  private static int stackSize = 0;

  /**
   * Item to focus on the next screen other than 60, 61 or 62, or -1 once it has been applied; it
   * carries a selection through those hand-off screens.
   */
  private static int pendingOption = 0;

  private static String[] mainMenu;

  /**
   * Two items, built on screen 5; picking the one at index 1 (var_7d6) sets modeSelected.
   */
  private static String[] modeMenu;

  private static String[] scoreMenu;

  /**
   * Milliseconds gathered toward the next 500 ms step that lowers Class_bj.labelHeight while a
   * screen of 100 or above runs; the surplus over 500 is kept so the steps do not drift.
   */
  private static int tickCarry;
  /**
   * Screen 12 shows progress as (progressDone + Class_y.loadIndex) * 100 / (progressTotal + 1).
   */
  private static int progressDone;
  private static int progressTotal;
  /**
   * Guards the calls made the first time screen 14 is entered.
   */
  private static boolean started = false;
  /**
   * Set when a choice on screens 51 to 55 moves on; screen 61 then drops the pending focus instead
   * of keeping it.
   */
  private static boolean actionPending = false;

  private static boolean modeSelected;

  /**
   * Screen entered when dialog 33 is answered with var_7d6; fallbackTarget is the screen entered
   * for the other answer, and its value 1 pops the stack. Leaving 33 resets them to 0 and 1.
   */
  private static int matchTarget;
  private static int fallbackTarget = 1;

  /**
   * Index of the next panelFrames entry that screen 14 shows.
   */
  private static int frameIndex;

  /**
   * Title for dialog 33, either a plain title or "title|subtitle"; it is cleared when 33 is left.
   */
  private static String pendingTitle;
  /**
   * Address that screen 38 copies into Class_az.platformUrl.
   */
  private static String pendingLink;

  /**
   * Text keys for Class_y.sub_1076: the message pair for screen 58 is chosen on screen 28, and the
   * hint pair for screen 59 on screens 43 to 45 and 51.
   */
  private static int messageTitleKey;
  private static int messageBodyKey;
  private static int hintTitleKey;
  private static int hintBodyKey;

  /**
   * Draw position used on screens 9 to 13; every update resets it to centerX and centerY, so only
   * screen 9 moves it.
   */
  private static int panelX;
  private static int panelY;

  /**
   * Horizontal distance of the intro slide, (screen width + panel width) >> 1. With width 240 and
   * panel 100 it is 170, so the panel ends at 240 - 170 = 70, which equals centerX.
   */
  private static int slideRange;

  /**
   * Intro timer: milliseconds on screens 9 and 13, but a frame index into panelFrames on screen
   * 10.
   */
  private static int elapsed;

  /**
   * Peak vertical offset of the bounce: half the space left over when the panel height is taken
   * from the screen height. The same value is used as centerY.
   */
  private static int bounceAmplitude;

  /**
   * Top-left point at which the panel sits centred on screen.
   */
  private static int centerX;
  private static int centerY;

  /**
   * Full intro panel, created on screen 5 and dropped after screen 13.
   */
  private static Class_p basePanel;

  private static Class_p currentPanel;

  /**
   * Frame sequence stepped through on screen 10, and again one frame per entry on screen 14.
   */
  private static Class_p[] panelFrames;

  /**
   * Enters nextScreen in four steps: it cleans up the screen being left, then turns pseudo-ids (1
   * pops the stack; 6, 14, 49 and 56 redirect) into a real screen, then either hands over to
   * Class_s or builds the local screen with its focus and command mask, and last it stores the id.
   */
  public static void sub_11f6(int nextScreen)
  {
    // Copied to Class_az.var_1025 at the end; only screen 57 clears it.
    boolean redraw = true;

    switch (var_10e7)
    {
    case 27:
      Class_az.sub_1339();

      break;
    case 33:
      pendingTitle = null;
      matchTarget = 0;
      fallbackTarget = 1;

      break;
    }

    // Command mask for Class_bj.sub_b4a; bit 2 is added later whenever a saved screen exists.
    int commands = 0;

    // Item to focus once the screen is built; -1 keeps the builder's default.
    int focus = -1;

    switch (nextScreen)
    {
    case 1:
      // Pops the newest entry and zeroes its slot; an entry of 196668 gives screen 60 with focus
      // 3. In this class sub_20d3 requests screen 1 only when stackSize > 0.
      int entry = stateStack[(--stackSize)];
      stateStack[stackSize] = 0;

      nextScreen = entry & 0xFFFF;
      focus = entry >>> 16;

      break;
    case 56:
      // Dialog 33 sends var_7d6 to 30, which clears the stack and then goes to 100; the other
      // answer goes to 60.
      matchTarget = 30;
      fallbackTarget = 60;
      pendingTitle = Class_bg.var_8de;
      commands = 1;
      nextScreen = 33;

      break;
    case 6:
      // When Class_az.var_1005 is set, the question is skipped and Class_bi.var_359 is forced
      // false.
      if (Class_az.var_1005)
      {
        Class_bi.var_359 = false;
        nextScreen = 9;
        break;
      }

      // Either answer leads to 7 or 8, and both of those copy modeSelected into Class_bi.var_359
      // and then continue to 9.
      matchTarget = 7;
      fallbackTarget = 8;
      pendingTitle = Class_bg.text_7ce;

      nextScreen = 33;

      break;
    case 14:
      if (!started)
      {
        started = true;
        Class_bi.sub_4e3();
        Class_bi.sub_443(184549674);
      }

      // Each entry into 14 shows the next frame, and sub_20d3 re-enters 14 while Class_ay.mode is
      // 8. After the last frame the frame state is cleared and flow goes to 21, which builds the
      // menus and then moves to 60.
      if (frameIndex < panelFrames.length)
      {
        currentPanel = panelFrames[frameIndex];

        // Only the last frame gets the var_fdd text, and only while Class_az.var_fcd is non-zero.
        if ((Class_az.var_fcd != 0) && (frameIndex == panelFrames.length - 1))
        {
          Class_az.var_fdd = Class_y.sub_1076(570360344);
        }
        else
        {
          Class_az.var_fdd = null;
        }

        frameIndex++;
        break;
      }

      panelFrames = null;
      frameIndex = 0;
      Class_az.var_fdd = null;
      currentPanel = null;

      nextScreen = 21;

      break;
    // Screens 51 to 55 show a title and a value through Class_ay.sub_1329; selecting on them leads
    // to 31 or 61, or to a hint first.
    case 51:
      Class_ay.sub_1329(Class_bg.var_8be, Class_ay.sub_111a());

      commands = 1;

      break;
    case 52:
      Class_ay.sub_1329(Class_bg.text_8c6, Class_ay.sub_128e());

      commands = 1;

      break;
    case 53:
      Class_ay.sub_1329(Class_bg.var_8be, Class_ay.sub_128e());

      commands = 1;

      break;
    case 54:
      Class_ay.sub_1329(Class_bg.text_8ce, Class_ay.sub_111a());

      commands = 1;

      break;
    case 55:
      Class_ay.sub_1329(Class_bg.text_8d6, Class_ay.sub_111a());

      commands = 1;

      break;
    case 49:
      // Pushes the current screen so the fallback answer 1 pops back to it; the two texts are
      // joined with '|' so that dialog 33 splits them into a title and a subtitle.
      sub_314e();

      StringBuffer titleBuffer = new StringBuffer(50);
      titleBuffer.append(Class_y.sub_1076(570360487)).append("|").append(Class_y.sub_1076(570360348));

      matchTarget = 50;
      fallbackTarget = 1;
      pendingTitle = titleBuffer.toString();
      nextScreen = 33;

      break;
    }

    // From a Class_s screen, back cannot pop into the menus, so the stack is cleared.
    if (nextScreen >= 100)
    {
      clearStack();

      var_10e7 = nextScreen;
      Class_s.sub_4ee(nextScreen);
    }
    else
    {
      switch (nextScreen)
      {
      // Builds three frames, the last being basePanel itself, and derives the slide and bounce
      // geometry from the screen and panel sizes.
      case 9:
        Class_ay.var_e35 = false;

        int height = basePanel.sub_3b8();

        panelFrames = new Class_p[3];
        panelFrames[0] = new Class_p(basePanel, 0, 60, height);
        panelFrames[1] = new Class_p(basePanel, 0, 79, height);
        panelFrames[2] = basePanel;

        elapsed = 0;
        // The shift applies to the whole sum, because + binds tighter than >>.
        slideRange = Class_az.var_f5d + basePanel.sub_395() >> 1;
        bounceAmplitude = (Class_az.var_f55 - height) / 2;
        centerX = (Class_az.var_f5d - basePanel.sub_395()) / 2;
        centerY = bounceAmplitude;

        Class_bi.sub_443(184549673);

        break;
      case 10:
        // Screen 10 reuses elapsed as a frame index starting at 0 and pins the panel at the
        // centre.
        elapsed = 0;
        panelX = centerX;
        panelY = centerY;

        Class_cg.sub_154();

        break;
      case 11:
        currentPanel = basePanel;

        Class_cg.sub_127(1, 800);

        break;
      case 13:
        elapsed = 0;

        Class_ay.var_e35 = false;

        Class_cg.sub_127(1, 1000);

        break;
      case 12:
        // Places the var_7e6 text under the panel, at y = centerY + panel height + font height +
        // 20.
        Class_ay.sub_1093(String.valueOf(Class_bg.var_7e6));

        Class_ay.sub_2a3b(Class_az.var_f5d / 2, centerY + basePanel.sub_3b8() + Class_cc.sub_aed() + 20, basePanel.sub_395(), 20, 16);

        Class_az.sub_1951(0);

        break;
      case 14:
        if (currentPanel != null)
        {
          Class_ay.sub_10be(currentPanel);
          Class_ay.sub_2a3b(Class_az.var_f5d / 2, Class_az.var_f55 / 2, 0, 0, 240);
        }

        break;
      // Shows the Class_s message once and then clears it; this is the only screen that turns
      // redraw off.
      case 57:
        Class_ay.sub_1054(Class_s.var_477, Class_s.var_47f, true, false, Class_s.var_487);

        Class_ay.sub_2a3b(Class_az.var_f5d / 2, Class_az.var_f55 - 3, 0, 0, 408);

        commands = 1;
        redraw = false;

        Class_s.var_477 = null;

        break;
      case 58:
        // Pushes screen 28 so that back from the message returns to its list.
        sub_314e();

        Class_ay.sub_1054(Class_y.sub_1076(messageBodyKey), Class_y.sub_1076(messageTitleKey), false, true, null);

        Class_ay.sub_2a3b(Class_az.var_f5d >> 1, Class_l.var_611 + Class_cc.sub_aed(), 0, Class_az.var_f55 - Class_l.var_619 - Class_cc.sub_aed(), 304);

        break;
      case 59:
        Class_ay.sub_1054(Class_y.sub_1076(hintBodyKey), Class_y.sub_1076(hintTitleKey), false, true, null);

        // The three hint bodies chosen on screen 51 get a margin of three font heights above and
        // below; every other hint starts at Class_l.var_609.
        if ((hintBodyKey != 570360307) && (hintBodyKey != 570360311) && (hintBodyKey != 570360309))
        {
          Class_ay.sub_2a3b(0, Class_l.var_609, 0, Class_az.var_f55 - Class_l.var_609, 260);
        }
        else
        {
          int margin = Class_cc.sub_aed() * 3;

          Class_ay.sub_2a3b(0, margin, 0, Class_az.var_f55 - (margin << 1), 260);
        }

        commands = 1;

        break;
      // Both menus are rebuilt on each entry, and their items depend on var_fcd, var_1005 and
      // upSell, so screen 22 compares the chosen text rather than its index.
      case 21:
        Class_bs.sub_71d();

        menuItems = new Vector(20);

        if (Class_az.var_fcd != 0)
        {
          Class_az.var_fb5 = Class_y.sub_1076(570360368);

          menuItems.addElement(Class_az.var_fb5);
        }

        menuItems.addElement(Class_bg.text_7ee);
        menuItems.addElement(Class_bg.var_7f6);
        menuItems.addElement(Class_y.sub_1076(570360421));

        if (!Class_az.var_1005)
        {
          menuItems.addElement(Class_bg.var_7fe);
        }

        menuItems.addElement(Class_bg.var_806);
        menuItems.addElement(Class_bg.var_80e);

        // An upSell value of "0" hides the item. On selection, "2" opens upSellUrl through screen
        // 38 and any other value shows screen 37.
        if (!"0".equals(Class_az.upSell))
        {
          menuItems.addElement(Class_bg.var_816);
        }

        menuItems.addElement(Class_bg.text_81e);

        mainMenu = Class_ah.sub_486(menuItems);

        String[] scoreLabels = { Class_y.sub_1076(0), Class_y.sub_1076(0) };
        scoreLabels = new String[1];

        scoreLabels[0] = "Scores";

        menuItems = new Vector(5);
        menuItems.addElement(Class_bg.text_84e);
        menuItems.addElement(Class_bg.var_806);
        if (!Class_az.var_1005) {
          menuItems.addElement(Class_bg.var_7fe);
        }
        menuItems.addElement(Class_bg.var_856);

        scoreMenu = Class_ah.sub_486(menuItems);

        break;
      case 22:
        // The main menu is the root, so the stack is cleared; back then opens the confirmation
        // dialog instead of popping.
        Class_ay.sub_f98(mainMenu, null, null);
        Class_ay.sub_2a3b(Class_az.var_f5d >> 1, Class_l.var_611, 0, Class_az.var_f55 - Class_l.var_619, 432);

        pendingLink = null;

        commands = 3;

        clearStack();

        break;
      case 24:
        Class_ay.sub_10ea(HighScores.names, HighScores.scores);

        Class_ay.sub_2a3b(Class_az.var_f5d / 2, Class_az.var_f55 / 2, Class_az.var_f5d * 3 / 4, 0, 176);

        // After screen 31 stores a new score, 24 starts with an empty stack; selecting on 24 goes
        // to 60.
        if (var_10e7 == 31)
        {
          clearStack();

          commands = 1;
        }

        break;
      case 27:
        // buildOptionsMenu adds var_886 only when the screen below on the stack is 22 or 60.
        Class_ay.sub_f98(buildOptionsMenu(), Class_bg.var_7fe, null);

        Class_ay.sub_2a3b(Class_az.var_f5d >> 1, Math.max(Class_l.var_611, Class_az.var_f55 >> 1), 0, Class_az.var_f55 - Class_l.var_619, 432);

        commands = 4;

        break;
      case 29:
        String aboutText = "Poppin' Panda\nVersion " + Class_az.version + "\nExample Studio\n\n" + Class_y.sub_1076(570360469) + "\n\n" + Class_y.sub_1076(570360476) + "\n\n" + Class_y.sub_1076(570360422);

        Class_ay.sub_1054(aboutText, Class_bg.var_80e, false, true, null);

        Class_ay.sub_2a3b(Class_az.var_f5d >> 1, Class_l.var_611 + Class_cc.sub_aed(), 0, Class_az.var_f55 - Class_l.var_619 - Class_cc.sub_aed(), 304);

        break;
      case 28:
        menuItems.removeAllElements();
        menuItems.addElement(Class_bg.var_88e);
        menuItems.addElement(Class_bg.var_896);
        menuItems.addElement(Class_bg.var_89e);
        menuItems.addElement(Class_bg.var_8a6);

        Class_ay.sub_f98(Class_ah.sub_486(menuItems), Class_bg.var_806, null);

        Class_ay.sub_2a3b(Class_az.var_f5d >> 1, Class_l.var_611, 0, Class_az.var_f55 - Class_l.var_619, 432);

        commands = 1;

        break;
      case 32:
        Class_ay.sub_f98(scoreMenu, Class_bg.text_85e, null);

        Class_ay.sub_2a3b(Class_az.var_f5d >> 1, Math.max(Class_l.var_611, Class_az.var_f55 >> 1), 0, Class_az.var_f55 - Class_l.var_619, 432);

        commands = 1;

        break;
      case 33:
        String dialogTitle = pendingTitle;
        String dialogSubtitle = null;
        int separator;

        // The pending title may carry a subtitle after a '|' separator.
        if ((pendingTitle != null) && ((separator = pendingTitle.indexOf('|')) != -1))
        {
          dialogTitle = pendingTitle.substring(0, separator);
          dialogSubtitle = pendingTitle.substring(separator + 1);
        }

        Class_ay.sub_f98(modeMenu, dialogTitle, dialogSubtitle);

        Class_ay.sub_2a3b(Class_az.var_f5d >> 1, Math.max(Class_l.var_611 + Class_cc.sub_aed(), Class_az.var_f55 >> 1), 0, Class_az.var_f55 - Class_l.var_619, 432);

        // The title set by screen 56 gives focus to index 1, var_7d6.
        if (dialogTitle.equals(Class_bg.var_8de))
        {
          focus = 1;
        }

        commands = 1;

        break;
      // Screens 43 to 46 store the mode index 0 to 3 in Class_s.var_467; the next update moves on
      // to hint 59 the first time, or else to 61.
      case 43:
        Class_s.var_467 = 0;
        commands = 1;

        break;
      case 44:
        Class_s.var_467 = 1;
        commands = 1;

        break;
      case 45:
        Class_s.var_467 = 2;
        commands = 1;

        break;
      case 46:
        Class_s.var_467 = 3;
        commands = 1;

        break;
      case 48:
        // The description key is 570360269 offset by the mode index, for example 570360272 for
        // mode 3.
        Class_ay.sub_fcf(Class_y.sub_1076(570360269 + Class_s.var_467));
        Class_ay.sub_2a3b(0, Class_az.var_f55 / 4, 0, 0, 416);

        commands = 1;

        focus = Class_bs.sub_9b5(Class_s.var_467);

        break;
      case 4:
        Class_l.sub_838();
        Class_l.sub_8f7();
        Class_cc.sub_85a(33555013, 50332303);
        Class_ay.sub_f98(Class_y.paths, null, null);
        Class_ay.sub_2a3b(Class_az.var_f5d / 2, Class_az.var_f55 / 2, Class_az.var_f5d - 2, 0, 432);

        commands = 1;

        break;
      // The next update moves on to 100.
      case 30:
        clearStack();

        Class_bj.latched = 0;

        break;
      // This is a hand-off screen. After a result screen set actionPending, the focus is dropped;
      // otherwise it is kept in pendingOption. var_10e7 is swapped to 60 around sub_314e so that
      // the pushed entry names 60 with the current selection.
      case 61:
        if (actionPending)
        {
          actionPending = false;

          pendingOption = -1;

          focus = -1;

          Class_ay.selected = 0;
        }
        else
        {
          pendingOption = focus;
        }

        // The selection survives only when the screen being left is 46.
        if (var_10e7 != 46)
        {
          Class_ay.selected = 0;
        }

        int previous = var_10e7;
        var_10e7 = 60;
        sub_314e();
        var_10e7 = previous;

        Class_bj.sub_b4a(0);
        Class_s.sub_78b(12, 48);

        break;
      // Hand-off screens: each passes a pair of ids to Class_s.sub_78b, and once Class_s.var_49f
      // is false, sub_20d3 enters Class_s.param.
      case 62:
      case 60:
        Class_bj.sub_b4a(0);

        pendingOption = focus;

        Class_s.sub_78b(11, nextScreen == 60 ? 22 : 42);

        break;
      case 47:
        Class_ay.sub_1054(Class_ay.sub_137d(), Class_bg.var_846, false, true, null);

        Class_ay.sub_2a3b(0, Class_l.var_609, 0, Class_az.var_f55 - Class_l.var_609, 260);

        Class_ay.mode = 7;

        break;
      case 34:
        // var_fbd is in milliseconds and shown in seconds, so 120000 shows 120.
        String limitText = Class_y.sub_1076(570360344) + "\n";

        if (Class_az.var_fd5 > 0)
        {
          String limitLine = Class_ah.sub_396(Class_y.sub_1076(570360343), new String[] { String.valueOf(Class_az.var_fd5) });

          limitText = limitText + "\n" + limitLine;
        }

        if (Class_az.var_fbd > 0)
        {
          String limitLine = Class_ah.sub_396(Class_y.sub_1076(570360393), new String[] { String.valueOf(Class_az.var_fbd / 1000) });

          limitText = limitText + "\n" + limitLine;
        }

        Class_ay.sub_1054(limitText, null, true, false, null);

        Class_ay.sub_2a3b(Class_az.var_f5d / 2, Class_az.var_f55 / 2, 0, 0, 240);

        clearStack();

        commands = 24;

        break;
      case 37:
        String infoTitle = null;

        String infoText = Class_ah.sub_409(Class_y.sub_1076(570360426), "|", "\n");

        Class_ay.sub_1054(infoText, infoTitle, true, false, null);

        Class_ay.sub_2a3b(Class_az.var_f5d / 2, Class_az.var_f55 / 2, 0, 0, 240);

        break;
      case 35:
      case 36:
        String expiredText = Class_y.sub_1076(570360344) + "\n\n" + Class_y.sub_1076(570360457) + "\n\n";

        if (Class_az.var_fcd == 2)
        {
          expiredText = expiredText + Class_y.sub_1076(570360475);
        }
        else
        {
          expiredText = expiredText + Class_y.sub_1076(570360381);
        }

        Class_ay.sub_1054(expiredText, null, true, false, null);

        Class_ay.sub_2a3b(Class_az.var_f5d / 2, Class_az.var_f55 / 2, 0, 0, 240);

        clearStack();

        // Mask choice: screen 35 gets 80 or 16 and screen 36 gets 96 or 32, the larger value when
        // var_fcd is 2.
        if (nextScreen == 35)
        {
          commands = Class_az.var_fcd == 2 ? 80 : 16;
        }
        else
        {
          commands = Class_az.var_fcd == 2 ? 96 : 32;
        }

        break;
      case 63:
        String trialText = Class_y.sub_1076(570360344) + "\n\n" + Class_y.sub_1076(570360381);

        Class_ay.sub_1054(trialText, null, true, false, null);

        Class_ay.sub_2a3b(Class_az.var_f5d / 2, Class_az.var_f55 / 2, 0, 0, 240);

        clearStack();

        commands = 32;

        break;
      case 38:
      case 39:
        Class_ay.var_e35 = false;

        clearStack();

        break;
      case 42:
        menuItems.removeAllElements();
        menuItems.addElement(Class_bg.var_82e);
        menuItems.addElement(Class_bg.var_836);
        menuItems.addElement(Class_bg.var_83e);
        menuItems.addElement(Class_bg.var_846);

        Class_ay.sub_f98(Class_ah.sub_486(menuItems), Class_bg.text_826, null);

        Class_ay.sub_2a3b(Class_az.var_f5d >> 1, Class_l.var_611, 0, Class_az.var_f55 - Class_l.var_619, 432);

        commands = 1;

        break;
      }

      // The builder's focus is applied first, and a pending option then overrides it.
      if (focus != -1)
      {
        Class_ay.select(focus);
      }

      // Hand-off screens already cleared the commands with sub_b4a(0) and must keep pendingOption
      // for the screen after them.
      if ((nextScreen != 60) && (nextScreen != 61) && (nextScreen != 62) && (nextScreen != 100))
      {
        if (pendingOption != -1)
        {
          Class_ay.select(pendingOption);

          pendingOption = -1;
        }

        if (stackSize > 0)
        {
          commands |= 2;
        }

        Class_bj.sub_b4a(commands);
      }

      Class_ay.var_e6d = true;

      Class_az.var_1025 = redraw;
    }

    // Stored last so that the code above still sees the screen being left, as in the checks for 31
    // on screen 24 and for 46 on screen 61.
    var_10e7 = nextScreen;
  }

  /**
   * Per-frame update taking elapsed milliseconds. It picks at most one next screen, enters it
   * through sub_11f6, and then lets Class_ay.sub_1bc4 advance every frame.
   */
  public static void sub_20d3(int delta)
  {
    if (Class_s.var_49f)
    {
      Class_s.frameTimer += delta;
    }

    // Any latched key in Class_bj.var_580 skips the intro animation.
    int skipPressed = Class_bj.var_580 != 0 ? 1 : 0;

    // Captured before any transition so that screen 14 tests the mode from the start of the frame.
    int dialogState = Class_ay.mode;

    boolean backPressed = Class_bj.sub_a80(8388608);
    boolean selectPressed = Class_bj.sub_a80(16777216);

    int next = 0;

    panelX = centerX;
    panelY = centerY;

    if (var_10e7 >= 100)
    {
      if ((Class_bj.labelHeight > 0) && (!Class_s.var_49f) && ((tickCarry += delta) > 500))
      {
        tickCarry -= 500;
        Class_bj.labelHeight--;
      }

      // Class_s returns the next screen id, or 0 to stay.
      next = Class_s.sub_55e(delta);

      // Play time builds up in var_fc5 while var_fcd is non-zero; once it passes a positive
      // var_fbd, screen 36 is forced.
      if (Class_az.var_fcd != 0)
      {
        Class_az.var_fc5 += delta;

        if ((Class_az.var_fbd > 0) && (Class_az.var_fc5 > Class_az.var_fbd))
        {
          next = 36;
        }
      }
    }
    else
    {
      if (backPressed)
      {
        // Back pops when it can; otherwise the main menu asks for confirmation through dialog 33,
        // whose fallback 1 pops the entry that sub_314e pushes here.
        if (stackSize > 0)
        {
          next = 1;
        }
        else if (var_10e7 == 22)
        {
          pendingTitle = Class_bg.var_866;
          matchTarget = 39;
          next = 33;
          sub_314e();
        }
        else if (var_10e7 == 36)
        {
          next = 60;
        }
        else if (var_10e7 == 63)
        {
          next = 60;
        }
        else if (var_10e7 == 35)
        {
          next = 39;
        }
        else if (var_10e7 == 34)
        {
          next = 39;
        }
      }

      if (selectPressed)
      {
        String selected = Class_ay.sub_1818();

        // In this switch, any transition it sets is preceded by a push of the current screen, so
        // back returns to it.
        switch (var_10e7)
        {
        case 22:
          if (selected.equals(Class_bg.text_7ee))
          {
            if (Class_az.var_fcd != 0)
            {
              next = 34;
              Class_az.var_fc5 = 0;
            }
            else {
              next = 62;
            }
          } else if (selected.equals(Class_bg.var_7f6))
          {
            next = 46;
          }
          else if (selected.equals(Class_y.sub_1076(570360421)))
          {
            next = 24;
          }
          else if (selected.equals(Class_bg.var_7fe))
          {
            next = 27;
          }
          else if (selected.equals(Class_bg.var_806))
          {
            next = 28;
          }
          else if (selected.equals(Class_bg.var_80e))
          {
            next = 29;
          }
          else if (selected.equals(Class_bg.var_816))
          {
            if (Class_az.upSell.equals("2"))
            {
              pendingLink = Class_az.upSellUrl;

              next = 38;
            }
            else {
              next = 37;
            }
          }
          else if ((Class_az.var_fcd == 2) && (selected.equals(Class_az.var_fb5)))
          {
            pendingLink = Class_az.var_fad;

            next = 38;
          }
          else if ((Class_az.var_fcd == 1) && (selected.equals(Class_az.var_fb5)))
          {
            next = 63;
          }
          else
          {
            // Any other item shows the same dialog that back opens on the main menu.
            pendingTitle = Class_bg.var_866;
            matchTarget = 39;
            next = 33;
          }

          break;
        case 32:
          if (selected.equals(Class_bg.var_806))
          {
            next = 28;
          }
          else if (selected.equals(Class_bg.var_7fe))
          {
            next = 27;
          }
          else if (selected.equals(Class_bg.var_856))
          {
            pendingTitle = Class_bg.text_86e;

            if (Class_az.var_fcd != 0)
            {
              matchTarget = 36;
            }
            else {
              matchTarget = 60;
            }

            next = 33;
          }
          else
          {
            next = 101;
          }

          Class_bj.sub_ad9();

          break;
        case 42:
          if (selected.equals(Class_bg.var_82e))
          {
            next = 43;
          }
          else if (selected.equals(Class_bg.var_836))
          {
            next = 44;
          }
          else if (selected.equals(Class_bg.var_83e))
          {
            next = 45;
          }
          else if (selected.equals(Class_bg.var_846))
          {
            next = 47;
          }

          break;
        case 48:
          // In mode 3, entries whose var_62 is 0 cannot be started, so select is ignored.
          if ((Class_s.var_467 == 3) && (Class_bs.entries[Class_ay.var_f05].var_62 == 0))
          {
            break;
          }

          next = 100;

          break;
        }

        if (next != 0)
        {
          sub_314e();
        }

        // Transitions in this switch happen without a push.
        switch (var_10e7)
        {
        case 4:
          Class_y.sub_9d3(Class_y.names[Class_ay.selected]);

          Class_bg.sub_aed();

          next = 5;

          break;
        case 24:
          next = 60;

          break;
        case 27:
          // Option labels carry their on or off text after the prefix, so they are matched with
          // startsWith, and the menu is rebuilt in place to show the new state.
          if (selected.startsWith(Class_bg.var_876))
          {
            toggleOption(0);
          }
          else if (selected.startsWith(Class_bg.var_87e))
          {
            toggleOption(1);
          }
          else if (selected.equals(Class_bg.var_886))
          {
            next = 49;
          }

          Class_ay.sub_1b01(buildOptionsMenu());

          break;
        case 28:
          next = 58;

          if (selected.equals(Class_bg.var_88e))
          {
            messageTitleKey = 570360374;
            messageBodyKey = 570360449;
          }
          else if (selected.equals(Class_bg.var_896))
          {
            messageTitleKey = 570360418;
            messageBodyKey = 570360414;
          }
          else if (selected.equals(Class_bg.var_89e))
          {
            messageTitleKey = 570360377;
            messageBodyKey = 570360489;
          }
          else if (selected.equals(Class_bg.var_8a6))
          {
            messageTitleKey = 570360479;
            messageBodyKey = 570360356;
          }

          break;
        case 33:
          modeSelected = Class_bg.var_7d6.equals(Class_ay.sub_1818());

          // Example: with matchTarget 39 and fallbackTarget 1, the var_7d6 answer enters 39, while
          // the other pops the stack.
          next = modeSelected ? matchTarget : fallbackTarget;

          break;
        case 34:
          next = 62;

          // Return to the main menu (60) with item 1 focused.
          stateStack[(stackSize++)] = 65596;

          break;
        case 35:
        case 36:
          if (Class_az.var_fcd == 2)
          {
            pendingLink = Class_az.var_fad;

            next = 38;
          }

          break;
        case 37:
          if (Class_az.upSell.equals("2"))
          {
            pendingLink = Class_az.upSellUrl;

            next = 38;
          }

          break;
        case 51:
          Class_ay.var_e35 = false;
          actionPending = true;

          // One-time hints appear at var_f05 values 29, 59 and 89, each recorded in its own
          // var_636 flag; otherwise flow goes to 31 only when Class_ae.sub_8f1 beats scores[4],
          // and a tie goes to 61.
          if ((Class_ay.var_f05 == 29) && (!Class_bs.var_636[1]))
          {
            hintTitleKey = 570360269;
            hintBodyKey = 570360307;

            next = 59;

            Class_bs.var_636[1] = true;
          }
          else if ((Class_ay.var_f05 == 59) && (!Class_bs.var_636[3]))
          {
            hintTitleKey = 570360270;
            hintBodyKey = 570360309;

            next = 59;

            Class_bs.var_636[3] = true;
          }
          else if ((Class_ay.var_f05 == 89) && (!Class_bs.var_636[5]))
          {
            hintTitleKey = 570360271;
            hintBodyKey = 570360311;

            next = 59;

            Class_bs.var_636[5] = true;
          }
          else
          {
            next = HighScores.scores[4] < Class_ae.sub_8f1() ? 31 : 61;
          }

          break;
        case 52:
        case 53:
        case 54:
        case 55:
          if (selectPressed)
          {
            Class_ay.var_e35 = false;
            actionPending = true;

            next = HighScores.scores[4] < Class_ae.sub_8f1() ? 31 : 61;
          }

          break;
        case 57:
          next = 101;

          Class_bj.sub_ad9();

          break;
        case 59:
          next = 61;

          break;
        }
      }

      // This switch runs every frame for automatic and timed steps, and it can override a next
      // value set above.
      switch (var_10e7)
      {
      case 2:
        // Waiting one frame lets the loading screen paint before the work done in 3.
        var_10e7 = 3;

        break;
      case 3:
        Class_y.sub_903();

        Class_az.sub_10b4();
        Class_az.sub_13e7(((Displayable) Class_az.canvas).getWidth(), ((Displayable) Class_az.canvas).getHeight());
        Class_az.sub_12a7();

        Class_ay.reset(0);

        Class_cc.sub_82b(Font.getFont(0, 1, 8), 15906560);

        // Without a chosen name, the Class_y.paths list on screen 4 is shown first.
        if (Class_y.currentName == -1)
        {
          next = 4;
        }
        else
        {
          next = 5;
        }

        break;
      case 5:
        Class_y.sub_120c(Class_y.sub_1168(621281809));

        modeMenu = new String[] { Class_bg.text_7de, Class_bg.var_7d6 };

        basePanel = new Class_p(Class_ag.sub_138(33555064));
        Class_y.sub_1299(33555064);

        Class_bj.labelOk = Class_y.sub_1076(570360350).toCharArray();
        Class_bj.labelLeftOther = Class_y.sub_1076(570360484).toCharArray();
        Class_bj.labelLeftDefault = Class_y.sub_1076(570360378).toCharArray();
        Class_bj.labelLeftMode = Class_y.sub_1076(570360480).toCharArray();
        Class_bj.labelRightDefault = Class_y.sub_1076(570360419).toCharArray();
        Class_bj.labelRightOther = Class_y.sub_1076(570360454).toCharArray();
        Class_bj.labelRightMode = Class_y.sub_1076(570360420).toCharArray();

        if (Class_y.currentName >= 0)
        {
          Class_l.sub_838();
          Class_l.sub_8f7();
        }

        Class_cc.sub_85a(33555013, 50332303);

        next = 6;

        break;
      case 7:
      case 8:
        Class_bi.var_359 = modeSelected;

        if (modeSelected)
        {
          Class_bi.var_361 = false;
        }

        next = 9;

        break;
      case 9:
        // Each step is capped at 200 ms, so a long stall cannot jump over the animation.
        elapsed += Math.min(delta, 200);

        if (skipPressed != 0)
        {
          next = 12;
        }
        else if (elapsed > 1500)
        {
          next = 10;
        }
        else
        {
          // phase runs from -250 to 249 in each 500 ms, and 62500 is 250 squared, so panelY falls
          // from bounceAmplitude to 0 and back. For example, at elapsed 125 the phase is -125 and
          // panelY is a quarter of bounceAmplitude.
          int phase = elapsed % 500 - 250;

          panelY = bounceAmplitude * (phase * phase) / 62500;

          // At elapsed 0, panelX is the screen width (off to the right), and it reaches width -
          // slideRange at 1500.
          panelX = Class_az.var_f5d - slideRange + slideRange * (1500 - elapsed) / 1500;

          currentPanel = panelFrames[0];
        }

        break;
      case 10:
        if (skipPressed != 0)
        {
          next = 12;
        }
        else
        {
          // Each time Class_cg.sub_17e(1, delta) returns true, the next frame is shown.
          if (Class_cg.sub_17e(1, delta))
          {
            elapsed += 1;
          }

          if (elapsed < panelFrames.length)
          {
            currentPanel = panelFrames[elapsed];
          }
          else
          {
            next = 11;
          }
        }

        break;
      case 11:
        if ((skipPressed == 0) && (!Class_cg.sub_17e(1, delta)))
        {
          break;
        }

        next = 12;

        break;
      case 12:
        // Waits for Class_az.threads[0] to be null. With progressTotal 24, done 1 and loadIndex
        // 11, progress is 12 * 100 / 25 = 48.
        if (Class_az.threads[0] == null)
        {
          next = 13;

          break;
        }

        Class_ay.progress = ((progressDone + Class_y.loadIndex) * 100 / (progressTotal + 1));

        break;
      case 13:
        if ((skipPressed == 0) && (!Class_cg.sub_17e(1, delta)))
        {
          // On screen 13, elapsed drives the wipe drawn by sub_2f0d.
          elapsed += delta;

          break;
        }

        basePanel = null;

        next = 14;

        break;
      case 14:
        // Re-entering 14 shows the next frame.
        if (dialogState == 8)
        {
          next = 14;
        }

        break;
      case 21:
        next = 60;

        break;
      case 30:
        next = 100;

        break;
      case 31:
        HighScores.insert(Class_ae.sub_8f1(), Class_az.defaultSettings);
        Class_az.sub_1339();

        next = 24;

        break;
      case 38:
        Class_az.platformUrl = pendingLink;

        next = 39;

        break;
      case 43:
        next = 61;
        hintTitleKey = 570360269;
        hintBodyKey = 570360306;

        // Each mode shows its hint only once, using var_636 flags 0, 2 and 4.
        if (!Class_bs.var_636[0])
        {
          next = 59;
          Class_bs.var_636[0] = true;
        }

        break;
      case 44:
        next = 61;
        hintTitleKey = 570360270;
        hintBodyKey = 570360308;

        if (!Class_bs.var_636[2])
        {
          next = 59;
          Class_bs.var_636[2] = true;
        }

        break;
      case 45:
        next = 61;
        hintTitleKey = 570360271;
        hintBodyKey = 570360310;

        if (!Class_bs.var_636[4])
        {
          next = 59;
          Class_bs.var_636[4] = true;
        }

        break;
      case 46:
        next = 61;

        break;
      case 50:
        Class_bs.reset();
        Class_bs.sub_c04();

        next = 60;

        break;
      case 60:
      case 61:
      case 62:
        // Waits for Class_s to finish before entering the screen it named.
        if (!Class_s.var_49f)
        {
          next = Class_s.param;
        }

        break;
      }
    }

    if (next != 0)
    {
      sub_11f6(next);
    }

    Class_ay.sub_1bc4(delta);
  }

  /**
   * Paints the current screen: Class_s for ids of 100 and above, otherwise the local drawing
   * followed by the Class_ay overlay.
   */
  public static void sub_2f0d(Graphics g)
  {
    if (var_10e7 >= 100)
    {
      Class_s.sub_733(g);
    }
    else {
      switch (var_10e7)
      {
      case 2:
      case 3:
      case 5:
        Class_o.sub_17f(g);
        Class_o.sub_153(g);

        // The styled font is used once it is loaded; before that a plain "..." placeholder is
        // drawn.
        if ((Class_bg.var_7e6 != null) && (Class_cc.loaded))
        {
          Class_cc.sub_808(Class_l.var_639[6], 15906560);

          Class_cc.sub_d3b(g, Class_bg.var_7e6, 0, Class_bg.var_7e6.length, (Class_az.var_f5d - Class_cc.sub_c6a(Class_bg.var_7e6)) / 2, Class_az.var_f55 / 2, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), 68);
        }
        else
        {
          g.setColor(15906560);

          g.drawString("...", Class_az.var_f5d / 2, Class_az.var_f55 / 2, 17);
        }

        break;
      case 9:
      case 10:
      case 11:
        // Sets Class_az.var_1025 on every frame while the panel moves.
        Class_az.var_1025 = true;

        if (currentPanel != null)
        {
          currentPanel.sub_584(g, panelX, panelY);
        }

        break;
      case 12:
        Class_az.var_1025 = true;

        basePanel.sub_584(g, centerX, centerY);

        break;
      case 13:
        Class_az.var_1025 = true;

        g.setColor(0);

        basePanel.sub_584(g, centerX, centerY);

        int height = basePanel.sub_3b8();

        // Thickness of the wipe lines grows with the elapsed time.
        int thickness = height * elapsed << 2;
        // Thickness comes to about height * elapsed / 7500 + 1. For height 120 and elapsed 500:
        // 240000 / 1000 / 10 / 3 + 1 = 9. Each band is height / 10 tall, so the bands close at
        // about 750 ms whatever the height.
        thickness /= 1000;
        thickness /= 10;
        thickness /= 3;
        thickness++;

        for (int row = 0; row < 10; row++)
        {
          int width = basePanel.sub_395();
          int y = panelY + basePanel.sub_3b8() * row / 10;

          for (int line = 0; line < thickness; line++)
          {
            g.drawLine(panelX, y + line, panelX + width, y + line);
          }
        }

        break;
      }

      // Hand-off screens draw only the Class_s splash, and only while var_49f is set, then return
      // before the Class_ay overlay.
      if ((var_10e7 == 60) || (var_10e7 == 61) || (var_10e7 == 62))
      {
        if (Class_s.var_49f)
        {
          Class_s.drawSplash(g);
        }

        return;
      }
    }

    // Screen 5 has no overlay drawn.
    if (var_10e7 != 5)
    {
      Class_ay.sub_1e2e(g);
    }
  }

  /**
   * Pushes the current screen with its selection. Screen 22 is stored as 60, 42 as 62 and 48 as
   * 61, so a pop returns through the hand-off screen that prepares Class_s first.
   */
  public static void sub_314e()
  {
    int screen = var_10e7;

    if (screen == 22)
    {
      screen = 60;
    }
    else if (screen == 42)
    {
      screen = 62;
    }
    else if (screen == 48)
    {
      screen = 61;
    }

    // The selection sits in the high 16 bits, since << binds tighter than |; screen 60 with item 3
    // gives 196668. Only 10 entries fit between clears.
    stateStack[(stackSize++)] = (screen | Class_ay.selected << 16);
  }

  /**
   * Type 0 flips Class_bi.var_359 and calls sub_443(184549673) when it turns on or sub_4e3 when it
   * turns off; any other type flips var_361 and calls sub_54f(500) only when it turns on.
   */
  private static void toggleOption(int type)
  {
    if (type == 0)
    {
      Class_bi.var_359 = (!Class_bi.var_359);

      if (Class_bi.var_359)
      {
        Class_bi.sub_443(184549673);
      }
      else
      {
        Class_bi.sub_4e3();
      }
    }
    else
    {
      Class_bi.var_361 = (!Class_bi.var_361);

      if (Class_bi.var_361)
      {
        Class_bi.sub_54f(500);
      }
    }
  }

  /**
   * Each label is followed by var_8ae when its flag is on and by var_8b6 when it is off; the
   * second item is left out while Class_az.noVibration is set.
   */
  private static String[] buildOptionsMenu()
  {
    menuItems.removeAllElements();
    menuItems.addElement(Class_bg.var_876 + " " + (Class_bi.var_359 ? Class_bg.var_8ae : Class_bg.var_8b6));

    if (!Class_az.noVibration)
    {
      menuItems.addElement(Class_bg.var_87e + " " + (Class_bi.var_361 ? Class_bg.var_8ae : Class_bg.var_8b6));
    }

    int previous;

    if ((stackSize > 0) && (((previous = stateStack[(stackSize - 1)] & 0xFFFF) == 22) || (previous == 60)))
    {
      menuItems.addElement(Class_bg.var_886);
    }

    return Class_ah.sub_486(menuItems);
  }

  /**
   * Zeroes the slots as well as the count, so stale entries are not read back.
   */
  private static void clearStack()
  {
    stackSize = 0;

    for (int i = 0; i < stateStack.length; i++)
    {
      stateStack[i] = 0;
    }
  }

  /**
   * Loads the resource sets and panels, sets the progress counters and derives the Class_l layout
   * values.
   */
  public static void sub_3399()
  {
    int[] resources = Class_y.sub_1168(621281807);
    Class_y.sub_1168(621281810);

    // Progress is divided by 25, so it stays below 100 until loading is complete.
    progressTotal = 24;
    progressDone = 0;

    Class_y.sub_120c(resources);

    Class_y.discardAfterRead = true;

    Class_l.var_671 = new Class_p(Class_ag.sub_138(33555115));
    Class_l.var_619 = Class_l.var_671.sub_3b8();

    panelFrames = new Class_p[1];
    panelFrames[0] = new Class_p(Class_ag.sub_138(33555080));

    // With screen height 320 and a panel 40 tall, var_611 = 40 + (280 >> 1) = 180, halfway down
    // the space below the panel.
    Class_l.var_609 = Class_l.var_619 + Class_cc.sub_aed();
    Class_l.var_611 = Class_l.var_619 + (Class_az.var_f55 - Class_l.var_619 >> 1);

    // Adds 1, the single frame created above.
    progressDone += panelFrames.length;

    Class_y.discardAfterRead = true;

    Class_az.defaultSettings = Class_y.sub_1076(570360439);

    Class_bg.sub_b2b();
  }
}
