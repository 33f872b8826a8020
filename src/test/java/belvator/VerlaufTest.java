/*
 * Checks Verlauf: where each model starts and ends, how RGB rounds, no black step in HSV near hue
 * 0, and clamping in CIELab.
 */
package belvator;

import static org.junit.Assert.*;

import java.awt.Color;
import org.junit.Test;

public class VerlaufTest {
    @Test
    public void jedesModellBeginntAmStartUndEndetAmZiel() {
        Color Start = new Color(200, 30, 90);
        Color Ziel = new Color(20, 180, 240);
        // Walks the integer range of model constants from HSVCW to HSVLin, so it covers whatever
        // constants lie between them.
        for (int Modell = Verlauf.HSVCW; Modell <= Verlauf.HSVLin; Modell++) {
            Verlauf v = new Verlauf(Start, Ziel, 7, Modell);
            assertEquals("Modell " + Modell, Start, v.getFarbe(0));
            assertEquals("Modell " + Modell, Ziel, v.getFarbe(6));
        }
    }

    @Test
    public void rgbTrifftDasZielTrotzGleitkomma() {
        // Over 120 steps the last colour must equal the target exactly, whatever error the
        // floating-point steps add up.
        Verlauf v = new Verlauf(new Color(47, 202, 58), new Color(210, 80, 137), 120, Verlauf.RGB);
        assertEquals(new Color(210, 80, 137), v.getFarbe(119));
        // Steps in between still round toward zero
        assertEquals(new Color(48, 200, 58), v.getFarbe(1));
    }

    @Test
    public void hsvGibtKeinSchwarzFuerEinenHueKnappUnterNull() {
        // Yellow to red counter-clockwise ends near hue 0, where no step may turn black.
        Verlauf ccw = new Verlauf(Color.YELLOW, Color.RED, 42, Verlauf.HSVCCW);
        for (int i = 0; i < 42; i++) assertNotEquals("Schritt " + i, Color.BLACK, ccw.getFarbe(i));
        assertEquals(Color.RED, ccw.getFarbe(41));
        Verlauf cw = new Verlauf(new Color(195, 139, 123), new Color(147, 12, 21), 14, Verlauf.HSVCW);
        for (int i = 0; i < 14; i++) assertNotEquals("Schritt " + i, Color.BLACK, cw.getFarbe(i));
    }

    @Test
    public void cieLabAusserhalbVonSrgbWirdBegrenzt() {
        // Red to green in CIELab runs through colours outside sRGB; the end must still come back
        // as pure green after the clamp.
        Verlauf v = new Verlauf(Color.RED, Color.GREEN, 3, Verlauf.CIELab);
        assertEquals(Color.GREEN, v.getFarbe(2));
    }
}
