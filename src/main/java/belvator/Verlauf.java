/*
 * Computes a fixed-length run of colours from a start colour to a target colour. It converts both
 * colours into the chosen colour model, steps each component evenly and converts each step back to
 * a Color. The constructor fills the array once, and getFarbe only reads from it by index. HSV
 * runs use the Color class, while CMYK, XYZ, CIELab, HunterLab and YIQ runs go through FarbUmw.
 * The count must be at least 2, because each step size divides by the count minus 1.
 */
package belvator;

import java.awt.Color;

public class Verlauf {
    /**
     * One colour per step, with index 0 the start. If Farbmodell matches no constant, the switch
     * has no default and the entries stay null.
     */
    Color[] Farben;
    /**
     * These values are only compared in the switch, so their numbers imply no order.
     */
    public static final int HSVCW = 0;
    public static final int HSVCCW = 1;
    public static final int RGB = 2;
    public static final int CMYK = 3;
    public static final int XYZ = 4;
    public static final int CIELab = 5;
    public static final int HunterLab = 6;
    public static final int YIQ = 7;
    public static final int HSVLin = 8;
    /** Creates a new instance of Verlauf */
    public Verlauf(Color Start, Color Ziel, int Anzahl, int Farbmodell) {
        // A count of 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        Farben = new Color[Anzahl];
        float d1 = 0;
        float d2 = 0;
        float d3 = 0;
        int i = 0;
        double[] CMYKStart;
        double[] CMYKZiel;
        double[] CMYKTmp;
                switch (Farbmodell) {
            case HSVCW:
                float[] StartHSV = new float[3];
                float[] ZielHSV = new float[3];
                Color.RGBtoHSB(Start.getRed(),Start.getGreen(),Start.getBlue(),StartHSV);
                Color.RGBtoHSB(Ziel.getRed(),Ziel.getGreen(),Ziel.getBlue(),ZielHSV);
                
                //Hueberechnung
                
                float Hdiv = ((ZielHSV[0] - StartHSV[0]) > 0)?(((ZielHSV[0] - StartHSV[0])- 1)/(Anzahl-1)):(((ZielHSV[0] - StartHSV[0])+ 1)/(Anzahl-1));
                float Sdiv = (ZielHSV[1] - StartHSV[1])/(Anzahl-1);
                float Vdiv = (ZielHSV[2] - StartHSV[2])/(Anzahl-1);
                // Hue wrapped into 0 to 1: getHSBColor turns one a hair below a whole number black.
                for (i = 0; i < Anzahl; i++) Farben[i] = Color.getHSBColor(((StartHSV[0] + i*Hdiv) % 1f + 1f) % 1f, StartHSV[1] + i*Sdiv, StartHSV[2] + i*Vdiv);
                break;
            case HSVCCW:
                StartHSV = new float[3];
                ZielHSV = new float[3];
                Color.RGBtoHSB(Start.getRed(),Start.getGreen(),Start.getBlue(),StartHSV);
                Color.RGBtoHSB(Ziel.getRed(),Ziel.getGreen(),Ziel.getBlue(),ZielHSV);
                // Uses the plain hue difference with no shift, so the run never crosses hue 0.
                // Start 0.9 and target 0.1 over 3 steps give 0.9, 0.5 and 0.1.
                Hdiv = (ZielHSV[0] - StartHSV[0])/(Anzahl-1);
                Sdiv = (ZielHSV[1] - StartHSV[1])/(Anzahl-1);
                Vdiv = (ZielHSV[2] - StartHSV[2])/(Anzahl-1);
                // Hue wrapped into 0 to 1: getHSBColor turns one a hair below a whole number black.
                for (i = 0; i < Anzahl; i++) Farben[i] = Color.getHSBColor(((StartHSV[0] + i*Hdiv) % 1f + 1f) % 1f, StartHSV[1] + i*Sdiv, StartHSV[2] + i*Vdiv);
                break;  
            case RGB:
                // The differences are floats, so the division below is done in floating point. Red
                // from 0 to 10 over 4 steps gives 0, 3, 6 and 10.
                d1 = Ziel.getRed() - Start.getRed();
                d2 = Ziel.getGreen() - Start.getGreen();
                d3 = Ziel.getBlue() - Start.getBlue();
                // Casting to int cuts off the fraction, so steps round toward zero; the difference
                // is divided last, so the last entry gives the full difference and equals Ziel.
                for (i = 0 ; i < Anzahl; i++) Farben[i] = new Color((int)(Start.getRed() + i*d1/(Anzahl-1)), (int)(Start.getGreen() + i*d2/(Anzahl-1)), (int)(Start.getBlue() + i*d3/(Anzahl-1)));
                break;
            case CMYK:
                CMYKTmp = new double[4];
                CMYKStart = FarbUmw.RGB2CMYK(Start);
                CMYKZiel = FarbUmw.RGB2CMYK(Ziel);
                // Ydiv holds the step for index 2 and Mdiv the step for index 1, which matches how
                // the loop applies them.
                double Cdiv = (CMYKZiel[0] - CMYKStart[0])/(Anzahl - 1f);
                double Ydiv = (CMYKZiel[2] - CMYKStart[2])/(Anzahl - 1f);
                double Mdiv = (CMYKZiel[1] - CMYKStart[1])/(Anzahl - 1f);
                double Kdiv = (CMYKZiel[3] - CMYKStart[3])/(Anzahl - 1f);
                for (i = 0; i < Anzahl; i++) {
                    CMYKTmp[0] = CMYKStart[0] + i*Cdiv;
                    CMYKTmp[1] = CMYKStart[1] + i*Mdiv;
                    CMYKTmp[2] = CMYKStart[2] + i*Ydiv;
                    CMYKTmp[3] = CMYKStart[3] + i*Kdiv;
                    Farben[i] = FarbUmw.CMYK2RGB(CMYKTmp);
                }
                break;
            case XYZ:
                // The XYZ, CIELab, HunterLab and YIQ cases reuse the CMYK-named arrays with three
                // components and follow the same step-and-convert pattern.
                CMYKTmp = new double[3];
                CMYKStart = FarbUmw.RGB2XYZ(Start);
                CMYKZiel = FarbUmw.RGB2XYZ(Ziel);
                Cdiv = (CMYKZiel[0] - CMYKStart[0])/(Anzahl - 1f);
                Ydiv = (CMYKZiel[2] - CMYKStart[2])/(Anzahl - 1f);
                Mdiv = (CMYKZiel[1] - CMYKStart[1])/(Anzahl - 1f);
                for (i = 0; i < Anzahl; i++) {
                    CMYKTmp[0] = CMYKStart[0] + i*Cdiv;
                    CMYKTmp[1] = CMYKStart[1] + i*Mdiv;
                    CMYKTmp[2] = CMYKStart[2] + i*Ydiv;
                    Farben[i] = FarbUmw.XYZ2RGB(CMYKTmp);
                }
                break;
            case CIELab:
                CMYKTmp = new double[3];
                CMYKStart = FarbUmw.RGB2CIE(Start);
                CMYKZiel = FarbUmw.RGB2CIE(Ziel);
                Cdiv = (CMYKZiel[0] - CMYKStart[0])/(Anzahl - 1f);
                Ydiv = (CMYKZiel[2] - CMYKStart[2])/(Anzahl - 1f);
                Mdiv = (CMYKZiel[1] - CMYKStart[1])/(Anzahl - 1f);
                for (i = 0; i < Anzahl; i++) {
                    CMYKTmp[0] = CMYKStart[0] + i*Cdiv;
                    CMYKTmp[1] = CMYKStart[1] + i*Mdiv;
                    CMYKTmp[2] = CMYKStart[2] + i*Ydiv;
                    Farben[i] = FarbUmw.CIE2RGB(CMYKTmp);
                }
                break;
            case HunterLab:
                CMYKTmp = new double[3];
                CMYKStart = FarbUmw.RGB2Hunter(Start);
                CMYKZiel = FarbUmw.RGB2Hunter(Ziel);
                Cdiv = (CMYKZiel[0] - CMYKStart[0])/(Anzahl - 1f);
                Ydiv = (CMYKZiel[2] - CMYKStart[2])/(Anzahl - 1f);
                Mdiv = (CMYKZiel[1] - CMYKStart[1])/(Anzahl - 1f);
                for (i = 0; i < Anzahl; i++) {
                    CMYKTmp[0] = CMYKStart[0] + i*Cdiv;
                    CMYKTmp[1] = CMYKStart[1] + i*Mdiv;
                    CMYKTmp[2] = CMYKStart[2] + i*Ydiv;
                    Farben[i] = FarbUmw.Hunter2RGB(CMYKTmp);
                }
                break;
            // YIQ is accepted here, although the OK handler builds no YIQ row.
            case YIQ:
                CMYKTmp = new double[3];
                CMYKStart = FarbUmw.RGB2YIQ(Start);
                CMYKZiel = FarbUmw.RGB2YIQ(Ziel);
                Cdiv = (CMYKZiel[0] - CMYKStart[0])/(Anzahl - 1f);
                Ydiv = (CMYKZiel[2] - CMYKStart[2])/(Anzahl - 1f);
                Mdiv = (CMYKZiel[1] - CMYKStart[1])/(Anzahl - 1f);
                for (i = 0; i < Anzahl; i++) {
                    CMYKTmp[0] = CMYKStart[0] + i*Cdiv;
                    CMYKTmp[1] = CMYKStart[1] + i*Mdiv;
                    CMYKTmp[2] = CMYKStart[2] + i*Ydiv;
                    Farben[i] = FarbUmw.YIQ2RGB(CMYKTmp);
                }
                break;
            case HSVLin:
                //Lineare Berechnung im HSV
                StartHSV = new float[3];
                ZielHSV = new float[3];
                Color.RGBtoHSB(Start.getRed(),Start.getGreen(),Start.getBlue(),StartHSV);
                Color.RGBtoHSB(Ziel.getRed(),Ziel.getGreen(),Ziel.getBlue(),ZielHSV);
                
                //Hueberechnung
                StartHSV[0] = (float)(StartHSV[0] * 2 * Math.PI);
                ZielHSV[0] = (float)(ZielHSV[0] * 2 * Math.PI);
                
                float ZS = StartHSV[2];
                float ZZ = ZielHSV[2];
                
                //Umrechnen in Kartesische Koordinaten
                //Radius = Saettigung, Winkel = Hue
                
                double XS = StartHSV[1] * Math.cos(StartHSV[0]);
                double YS = StartHSV[1] * Math.sin(StartHSV[0]);
                double XZ = ZielHSV[1] * Math.cos(ZielHSV[0]);
                double YZ = ZielHSV[1] * Math.sin(ZielHSV[0]);
                
                // Stepping X and Y evenly moves along a straight chord across the hue disc instead
                // of round its edge, so hues far apart pass near the centre. Red (hue 0,
                // saturation 1) to cyan (hue 0.5, saturation 1) runs X from 1 to about -1 with Y
                // near 0, so the middle step is nearly grey.
                double XDiv = (XZ - XS) / (Anzahl - 1);
                double YDiv = (YZ - YS) / (Anzahl - 1);
                double ZDiv = (ZZ - ZS) / (Anzahl - 1);
                
                for (i = 0; i < Anzahl; i++) {
                    double X = XS + i*XDiv;
                    double Y = YS + i*YDiv;
                    double Z = ZS + i*ZDiv;
                    
                    //Calculate H and S in HSV
                    double H = 0;
                    // Turns the point back into an angle quadrant by quadrant, each branch adding
                    // a quarter turn. For example, X = 0 and Y = 1 take the second branch and give
                    // pi/2, which is hue 0.25. At X = Y = 0 no branch applies and the hue stays 0,
                    // where the saturation is also 0.
                    if (X > 0 && Y >= 0) H = Math.atan(Y/X);
                    if (X <= 0 && Y > 0) H = Math.atan(-X/Y) + Math.PI/2;
                    if (X < 0 && Y <= 0) H = Math.atan(Y/X) + Math.PI;
                    if (X >= 0 && Y < 0) H = Math.atan(X/-Y) + 3*Math.PI/2;
                    
                    double S = Math.sqrt(X*X + Y*Y);
                    // Dividing by 2 pi brings the angle back to the 0 to 1 hue range.
                    Farben[i] = Color.getHSBColor((float)(H/(2*Math.PI)),(float)S, (float)Z);
                }
                break;
        }
    }
    public Color getFarbe(int i) {
        // An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException. The OK
        // handler asks only for indices in that range.
        return Farben[i];
    }
}
