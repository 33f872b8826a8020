package belvator;

import java.awt.Color;

/**
 * Converts sRGB colours to the colour models that Verlauf steps through, and back. The way back
 * rounds each channel and clamps it to 0 to 255, because a step between two sRGB colours can lie
 * outside sRGB.
 */
public class FarbUmw {
    // D65 white in XYZ, Y of white = 100
    private static final double Xn = 95.047;
    private static final double Yn = 100.0;
    private static final double Zn = 108.883;
    // Hunter Lab factors for that white
    private static final double Ka = 175.0 / 198.04 * (Xn + Yn);
    private static final double Kb = 70.0 / 218.11 * (Yn + Zn);
    
    /** C, M, Y, K at indices 0 to 3, each 0 to 1. */
    public static double[] RGB2CMYK(Color Farbe) {
        double C = 1 - Farbe.getRed() / 255.0;
        double M = 1 - Farbe.getGreen() / 255.0;
        double Y = 1 - Farbe.getBlue() / 255.0;
        // K is the smallest of C, M and Y. For red, C is 0 and M and Y are 1, so K is 0 and the
        // result is {0, 1, 1, 0}.
        double K = Math.min(C, Math.min(M, Y));
        // Black: C, M and Y stay 0
        if (K == 1) return new double[] {0, 0, 0, 1};
        return new double[] {(C - K) / (1 - K), (M - K) / (1 - K), (Y - K) / (1 - K), K};
    }
    
    public static Color CMYK2RGB(double[] CMYK) {
        // Expects at least four entries, in the order RGB2CMYK returns.
        return zuFarbe((1 - CMYK[0]) * (1 - CMYK[3]), (1 - CMYK[1]) * (1 - CMYK[3]), (1 - CMYK[2]) * (1 - CMYK[3]));
    }
    
    /** CIE XYZ from sRGB, D65 white. */
    public static double[] RGB2XYZ(Color Farbe) {
        double R = linear(Farbe.getRed());
        double G = linear(Farbe.getGreen());
        double B = linear(Farbe.getBlue());
        return new double[] {
            100 * (0.4124564 * R + 0.3575761 * G + 0.1804375 * B),
            100 * (0.2126729 * R + 0.7151522 * G + 0.0721750 * B),
            100 * (0.0193339 * R + 0.1191920 * G + 0.9503041 * B)};
    }
    
    public static Color XYZ2RGB(double[] XYZ) {
        // RGB2XYZ scales to a white Y of 100, so divide by 100 to get back to 0 to 1.
        double X = XYZ[0] / 100, Y = XYZ[1] / 100, Z = XYZ[2] / 100;
        return zuFarbe(
            gamma( 3.2404548 * X - 1.5371389 * Y - 0.4985316 * Z),
            gamma(-0.9692664 * X + 1.8760109 * Y + 0.0415561 * Z),
            gamma( 0.0556434 * X - 0.2040259 * Y + 1.0572252 * Z));
    }
    
    /** CIE L*a*b*, D65 white. */
    public static double[] RGB2CIE(Color Farbe) {
        double[] XYZ = RGB2XYZ(Farbe);
        double fx = f(XYZ[0] / Xn), fy = f(XYZ[1] / Yn), fz = f(XYZ[2] / Zn);
        return new double[] {116 * fy - 16, 500 * (fx - fy), 200 * (fy - fz)};
    }
    
    public static Color CIE2RGB(double[] Lab) {
        double fy = (Lab[0] + 16) / 116;
        return XYZ2RGB(new double[] {Xn * fInv(fy + Lab[1] / 500), Yn * fInv(fy), Zn * fInv(fy - Lab[2] / 200)});
    }
    
    /** Hunter L, a, b, D65 white. */
    public static double[] RGB2Hunter(Color Farbe) {
        double[] XYZ = RGB2XYZ(Farbe);
        double Y = XYZ[1] / Yn;
        // Black: a and b would divide by 0
        if (Y == 0) return new double[] {0, 0, 0};
        double Wurzel = Math.sqrt(Y);
        return new double[] {100 * Wurzel, Ka * (XYZ[0] / Xn - Y) / Wurzel, Kb * (Y - XYZ[2] / Zn) / Wurzel};
    }
    
    public static Color Hunter2RGB(double[] Lab) {
        // No division here, so L of 0 gives black and the black case of RGB2Hunter round-trips.
        double Wurzel = Lab[0] / 100;
        double Y = Wurzel * Wurzel;
        return XYZ2RGB(new double[] {Xn * (Y + Lab[1] / Ka * Wurzel), Yn * Y, Zn * (Y - Lab[2] / Kb * Wurzel)});
    }
    
    /** NTSC YIQ, from R, G, B in 0 to 1. */
    public static double[] RGB2YIQ(Color Farbe) {
        // Uses the gamma-encoded channels, not linear ones as XYZ does.
        double R = Farbe.getRed() / 255.0, G = Farbe.getGreen() / 255.0, B = Farbe.getBlue() / 255.0;
        return new double[] {
            0.299 * R + 0.587 * G + 0.114 * B,
            0.596 * R - 0.274 * G - 0.322 * B,
            0.211 * R - 0.523 * G + 0.312 * B};
    }
    
    public static Color YIQ2RGB(double[] YIQ) {
        // Inverse of the matrix in RGB2YIQ. Results outside 0 to 1 are clamped.
        return zuFarbe(
            YIQ[0] + 0.9561707 * YIQ[1] + 0.6214326 * YIQ[2],
            YIQ[0] - 0.2726886 * YIQ[1] - 0.6468132 * YIQ[2],
            YIQ[0] - 1.1037441 * YIQ[1] + 1.7006231 * YIQ[2]);
    }
    
    // R, G, B in 0 to 1, rounded to whole steps and clamped to 0 to 255
    private static Color zuFarbe(double R, double G, double B) {
        return new Color(kanal(R), kanal(G), kanal(B));
    }
    
    private static int kanal(double Wert) {
        // Clamp before the cast. For example, 1.2 gives 306 and becomes 255, and -0.1 gives -26
        // and becomes 0.
        return (int)Math.max(0, Math.min(255, Math.round(Wert * 255)));
    }
    
    // sRGB gamma curve: channel 0 to 255 to linear 0 to 1, and back
    private static double linear(int Kanal) {
        double c = Kanal / 255.0;
        return (c <= 0.04045) ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
    
    private static double gamma(double c) {
        // Negative out-of-gamut values take the linear branch, so Math.pow never gets a negative
        // base.
        return (c <= 0.0031308) ? 12.92 * c : 1.055 * Math.pow(c, 1 / 2.4) - 0.055;
    }
    
    // CIELab's cube root with its linear part near black, and its inverse
    private static double f(double t) {
        // 216/24389 is (6/29)^3. At that point both branches give 6/29, so fInv can switch at
        // 6/29.
        return (t > 216.0 / 24389) ? Math.cbrt(t) : t * 841.0 / 108 + 4.0 / 29;
    }
    
    private static double fInv(double t) {
        return (t > 6.0 / 29) ? t * t * t : (t - 4.0 / 29) * 108.0 / 841;
    }
}
