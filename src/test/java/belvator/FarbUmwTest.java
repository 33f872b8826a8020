/*
 * Checks FarbUmw: every forward conversion followed by its inverse must give the same Color back,
 * and single colours must match expected coordinates within set tolerances.
 */
package belvator;

import static org.junit.Assert.*;

import java.awt.Color;
import org.junit.Test;

public class FarbUmwTest {
    @Test
    public void hinUndZurueckGibtDieselbeFarbe() {
        // Steps of 51 give 0, 51, …, 255, so 6 values per channel and 216 colours, black and white
        // included.
        for (int r = 0; r < 256; r += 51) for (int g = 0; g < 256; g += 51) for (int b = 0; b < 256; b += 51) {
            Color c = new Color(r, g, b);
            assertEquals("CMYK", c, FarbUmw.CMYK2RGB(FarbUmw.RGB2CMYK(c)));
            assertEquals("XYZ", c, FarbUmw.XYZ2RGB(FarbUmw.RGB2XYZ(c)));
            assertEquals("CIELab", c, FarbUmw.CIE2RGB(FarbUmw.RGB2CIE(c)));
            assertEquals("Hunter", c, FarbUmw.Hunter2RGB(FarbUmw.RGB2Hunter(c)));
            assertEquals("YIQ", c, FarbUmw.YIQ2RGB(FarbUmw.RGB2YIQ(c)));
        }
    }

    @Test
    public void bekannteWerte() {
        assertArrayEquals(new double[] {0, 1, 1, 0}, FarbUmw.RGB2CMYK(Color.RED), 1e-9);
        assertArrayEquals(new double[] {0, 0, 0, 1}, FarbUmw.RGB2CMYK(Color.BLACK), 1e-9);
        assertArrayEquals(new double[] {41.246, 21.267, 1.933}, FarbUmw.RGB2XYZ(Color.RED), 1e-3);
        assertArrayEquals(new double[] {100, 0, 0}, FarbUmw.RGB2CIE(Color.WHITE), 1e-3);
        assertArrayEquals(new double[] {53.24, 80.09, 67.20}, FarbUmw.RGB2CIE(Color.RED), 1e-2);
        assertArrayEquals(new double[] {46.12, 82.70, 28.33}, FarbUmw.RGB2Hunter(Color.RED), 1e-2);
        // Tolerance 0: black must hit the Y == 0 branch exactly, not a near-zero division.
        assertArrayEquals(new double[] {0, 0, 0}, FarbUmw.RGB2Hunter(Color.BLACK), 0);
        assertArrayEquals(new double[] {0.299, 0.596, 0.211}, FarbUmw.RGB2YIQ(Color.RED), 1e-9);
    }
}
