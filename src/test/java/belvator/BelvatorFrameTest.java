/*
 * Tests drive a BelvatorFrame built fresh on the Swing thread before each test and disposed after
 * it, reading its private fields by reflection and sending it synthetic mouse clicks. The grid is
 * filled through okMit, which sets both colour swatches and the count, then presses OK. The tests
 * check four things: each grid row against a Verlauf of its model, a row click against the dialog
 * it opens, a click before OK against no dialog, and the colour chooser's OK and Cancel against
 * what each swatch keeps.
 */
package belvator;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import javax.swing.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the frame as a user would; needs a display (xvfb-run -a). */
public class BelvatorFrameTest {
    // The frame's rows, top to bottom
    private static final int[] MODELLE = {Verlauf.HSVCW, Verlauf.HSVCCW, Verlauf.HSVLin, Verlauf.RGB,
        Verlauf.CMYK, Verlauf.XYZ, Verlauf.CIELab, Verlauf.HunterLab};
    /**
     * Fixed colours, so every expected row can be rebuilt with the same Verlauf arguments.
     */
    private static final Color START = new Color(200, 30, 90);
    private static final Color ZIEL = new Color(20, 180, 240);
    private BelvatorFrame Frame;

    @Before
    public void oeffnen() throws Exception {
        // Built and shown on the event thread; invokeAndWait returns only once the frame is
        // visible.
        SwingUtilities.invokeAndWait(() -> {
            Frame = new BelvatorFrame();
            Frame.setSize(600, 400);
            Frame.setVisible(true);
        });
    }

    @After
    public void schliessen() throws Exception {
        // Disposes every window, chooser and row dialogs included, so none stays showing into the
        // next test's window search.
        SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    /**
     * Reads a private field of the current frame; the unchecked cast means a wrong target type
     * fails only where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private <T> T feld(String Name) throws Exception {
        Field f = BelvatorFrame.class.getDeclaredField(Name);
        f.setAccessible(true);
        return (T)f.get(Frame);
    }

    /**
     * Delivered synchronously to c's listeners, at x = 5 and the given y, with a click count of 1.
     */
    private static void klick(Component c, int y) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, y, 1, false));
    }

    /**
     * Depth-first in component order; a child is tested before its own children are searched, and
     * null means no match anywhere.
     */
    private static Component suche(Container c, Predicate<Component> Art) {
        for (Component k : c.getComponents()) {
            if (Art.test(k)) return k;
            Component t = (k instanceof Container) ? suche((Container)k, Art) : null;
            if (t != null) return t;
        }
        return null;
    }

    private void okMit(int Anzahl) throws Exception {
        JPanel f1 = feld("Farbe1"), f2 = feld("Farbe2");
        JSpinner Zahl = feld("FarbZahl");
        JButton OK = feld("OKButton");
        SwingUtilities.invokeAndWait(() -> {
            f1.setBackground(START);
            f2.setBackground(ZIEL);
            Zahl.setValue(Anzahl);
            OK.doClick();
        });
    }

    @Test
    public void okFuelltJedeZeileMitDemVerlaufIhresModells() throws Exception {
        okMit(5);
        JPanel Gitter = feld("FarbvPanel");
        // 8 rows times 5 colours.
        assertEquals(40, Gitter.getComponentCount());
        for (int z = 0; z < 8; z++) {
            // Row z's panels sit at indices z * 5 to z * 5 + 4.
            Verlauf v = new Verlauf(START, ZIEL, 5, MODELLE[z]);
            for (int i = 0; i < 5; i++) assertEquals("Zeile " + z, v.getFarbe(i), Gitter.getComponent(z * 5 + i).getBackground());
        }
    }

    @Test
    public void zeilenKlickZeigtDieZeileDesGittersAuchNachNeuerAnzahl() throws Exception {
        okMit(5);
        JPanel Gitter = feld("FarbvPanel");
        JSpinner Zahl = feld("FarbZahl");
        SwingUtilities.invokeAndWait(() -> {
            Zahl.setValue(3);
            // Height / 8 * 2 + 2 lies in the third row, MODELLE[2], HSVLin. The spinner already
            // says 3 but OK is not pressed again, so the test expects the dialog to take the
            // grid's 5 panels.
            klick(Gitter, Gitter.getHeight() / 8 * 2 + 2);
        });
        FarbDia Dia = (FarbDia)Frame.getOwnedWindows()[0];
        assertTrue(Dia.isVisible());
        Verlauf v = new Verlauf(START, ZIEL, 5, Verlauf.HSVLin);
        assertEquals(5, Dia.getContentPane().getComponentCount());
        for (int i = 0; i < 5; i++) assertEquals(v.getFarbe(i), Dia.getContentPane().getComponent(i).getBackground());
    }

    @Test
    public void klickVorOKOeffnetNichts() throws Exception {
        JPanel Gitter = feld("FarbvPanel");
        SwingUtilities.invokeAndWait(() -> klick(Gitter, 20));
        // Before OK the grid has nothing to show, so the frame owns no dialog.
        assertEquals(0, Frame.getOwnedWindows().length);
    }

    // Clicks the swatch, then presses the chooser's button after setting Farbe
    private void waehle(JPanel Feld, Color Farbe, String Knopf) throws Exception {
        CountDownLatch fertig = new CountDownLatch(1);
        // Posted with invokeLater so the test thread is not blocked while the chooser is open; the
        // latch counts down only once the click handler has returned.
        SwingUtilities.invokeLater(() -> { klick(Feld, 5); fertig.countDown(); });
        JDialog Waehler = null;
        // Polls up to 100 times 50 ms, 5 seconds, for a showing dialog that holds a JColorChooser.
        for (int t = 0; t < 100 && Waehler == null; t++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof JDialog && suche((JDialog)w, k -> k instanceof JColorChooser) != null) Waehler = (JDialog)w;
        }
        assertNotNull("kein Farbwaehler offen", Waehler);
        JDialog d = Waehler;
        // The button is found by the look and feel's text for Knopf, not by position.
        SwingUtilities.invokeAndWait(() -> {
            ((JColorChooser)suche(d, k -> k instanceof JColorChooser)).setColor(Farbe);
            ((JButton)suche(d, k -> k instanceof JButton && UIManager.getString(Knopf).equals(((JButton)k).getText()))).doClick();
        });
        // Fails if the click handler has not returned within 5 seconds of the button press.
        assertTrue(fertig.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void farbfeldUebernimmtDieGewaehlteFarbeNurBeiOK() throws Exception {
        JPanel f1 = feld("Farbe1"), f2 = feld("Farbe2");
        Color vorher = f2.getBackground();
        waehle(f1, Color.ORANGE, "ColorChooser.okText");
        assertEquals(Color.ORANGE, f1.getBackground());
        // After Cancel, f2 must keep its old colour even though ORANGE was set in the chooser.
        waehle(f2, Color.ORANGE, "ColorChooser.cancelText");
        assertEquals(vorher, f2.getBackground());
    }
}
