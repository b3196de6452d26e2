/*
 * Builds a Main window on the Swing event thread, presses keys through its first key listener and
 * checks the net change of the statics Main.anInt and Main.bInt and the window width.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.Game;

import org.junit.jupiter.api.Test;

import javax.swing.SwingUtilities;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import static org.junit.jupiter.api.Assertions.assertEquals;

// F33: the window's key handler moves the square 4 pixels per W/A/S/D; other keys leave it.
class MainTest {
    @Test
    void F33_squareMovesWithWasd() throws Exception {
        // A one-element array lets the lambda run on the event thread hand the new frame back.
        Main[] frame = new Main[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new Main());
        try {
            KeyListener keys = frame[0].getKeyListeners()[0];
            // The coordinates are statics that can outlive a frame, so the expected values are
            // offsets from what they hold now.
            int x = Main.anInt, y = Main.bInt;
            for (int code : new int[]{KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_S, KeyEvent.VK_Q, KeyEvent.VK_W, KeyEvent.VK_W, KeyEvent.VK_A}) {
                keys.keyPressed(new KeyEvent(frame[0], KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
            }
            // D, D, A nets +4 on anInt; S, W, W nets -4 on bInt; Q changes neither.
            assertEquals(x + 4, Main.anInt);
            assertEquals(y - 4, Main.bInt);
            assertEquals(600, frame[0].getWidth());
        } finally {
            SwingUtilities.invokeAndWait(frame[0]::dispose);
        }
    }
}
