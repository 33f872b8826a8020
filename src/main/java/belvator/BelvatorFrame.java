/*
 * Shows a window where the user picks two colours in two bordered swatches and a step count in a
 * spinner, then presses OK to fill a grid with eight gradient rows between those colours, one row
 * per colour model, each computed by a Verlauf. The swatch backgrounds are the shared state: the
 * colour handlers write them and the OK handler reads them. Only OK rebuilds the grid, so a new
 * colour or count shows up only after OK is pressed again. Clicking a grid row copies that row's
 * colours into new panels and hands them to a FarbDia window.
 */
package belvator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;

public class BelvatorFrame extends JFrame {
    public BelvatorFrame() {
        initComponents();
        // The spinner starts at 2 and allows 2 to 255 in steps of 1. The lower bound matters
        // because Verlauf divides by the count minus 1, which a count of 1 would make zero.
        FarbZahl.setModel(new SpinnerNumberModel(2, 2, 255, 1));
    }
    /**
     * Every repaint of the frame also calls updateUI on the grid panel. The OK and swatch handlers
     * end with this call, so the grid is refreshed after its cells are replaced.
     */
    public void repaint() {
        super.repaint();
        FarbvPanel.updateUI();
    }
    
    /**
     * Places the swatches and spinner in a top strip, the grid in the centre and the OK button
     * right-aligned at the bottom. Each listener only forwards to one handler method below.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        obenPanel = new JPanel();
        Farbe1 = new JPanel();
        Farbe2 = new JPanel();
        FarbZahl = new JSpinner();
        FarbvPanel = new JPanel();
        UntenPanel = new JPanel();
        OKButton = new JButton();

        // Closing the window ends the whole program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        Farbe1.setBorder(new LineBorder(new Color(0, 0, 0)));
        Farbe1.setMinimumSize(new Dimension(100, 100));
        Farbe1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                Farbe1MouseClicked(evt);
            }
        });

        obenPanel.add(Farbe1);

        Farbe2.setBorder(new LineBorder(new Color(0, 0, 0)));
        Farbe2.setMinimumSize(new Dimension(100, 100));
        Farbe2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                Farbe2MouseClicked(evt);
            }
        });

        obenPanel.add(Farbe2);

        obenPanel.add(FarbZahl);

        getContentPane().add(obenPanel, BorderLayout.NORTH);

        FarbvPanel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                FarbvPanelMouseClicked(evt);
            }
        });

        getContentPane().add(FarbvPanel, BorderLayout.CENTER);

        UntenPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        OKButton.setText("OK");
        OKButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OKButtonActionPerformed(evt);
            }
        });

        UntenPanel.add(OKButton);

        getContentPane().add(UntenPanel, BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    private void FarbvPanelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_FarbvPanelMouseClicked
        // Maps the click height to one of the 8 grid rows and takes the index of that row's first
        // cell; the grid has count cells per row, so with count 5 and a click in row 2 this gives
        // 10. Before OK has filled the grid there is no row to show. The last few pixels below
        // 8 whole rows still belong to the last row.
        if (FarbvPanel.getComponentCount() == 0) return;
        int j = Math.min(evt.getY() / (FarbvPanel.getHeight() / 8), 7) * ((GridLayout)FarbvPanel.getLayout()).getColumns() ;
        // The row's colours are copied onto new panels, one per column, so the grid's own cells
        // are never handed to the dialog.
        JPanel[] Ueb = new JPanel[((GridLayout)FarbvPanel.getLayout()).getColumns()];
        for (int i = 0 ; i < ((GridLayout)FarbvPanel.getLayout()).getColumns(); i++) {
            Ueb[i] = new JPanel();
            // A panel under 8 pixels high makes the row height 0 and the division throws.
            Ueb[i].setBackground(FarbvPanel.getComponent(j + i).getBackground());
        }
        FarbDia Dia = new FarbDia(this, false, Ueb);
        Dia.setVisible(true);
    }//GEN-LAST:event_FarbvPanelMouseClicked

    private void OKButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_OKButtonActionPerformed
        // Drops the old cells first; otherwise a second OK would keep them next to the new ones.
        FarbvPanel.removeAll();
        // Eight rows of count columns with 1-pixel gaps between the cells.
        FarbvPanel.setLayout(new GridLayout(8, ((Integer)FarbZahl.getValue()).intValue(), 1, 1));
        Verlauf sv = new Verlauf(Farbe1.getBackground(), Farbe2.getBackground(),((Integer)FarbZahl.getValue()).intValue(), Verlauf.HSVCW);
        Verlauf svr = new Verlauf(Farbe1.getBackground(), Farbe2.getBackground(),((Integer)FarbZahl.getValue()).intValue(), Verlauf.HSVCCW);
        Verlauf svl = new Verlauf(Farbe1.getBackground(), Farbe2.getBackground(),((Integer)FarbZahl.getValue()).intValue(), Verlauf.HSVLin);
        
        Verlauf lv = new Verlauf(Farbe1.getBackground(), Farbe2.getBackground(),((Integer)FarbZahl.getValue()).intValue(), Verlauf.RGB);
        Verlauf lv2 = new Verlauf(Farbe1.getBackground(), Farbe2.getBackground(),((Integer)FarbZahl.getValue()).intValue(), Verlauf.CMYK);
        Verlauf lv3 = new Verlauf(Farbe1.getBackground(), Farbe2.getBackground(),((Integer)FarbZahl.getValue()).intValue(), Verlauf.XYZ);
        Verlauf lv4 = new Verlauf(Farbe1.getBackground(), Farbe2.getBackground(),((Integer)FarbZahl.getValue()).intValue(), Verlauf.CIELab);
        Verlauf lv5 = new Verlauf(Farbe1.getBackground(), Farbe2.getBackground(),((Integer)FarbZahl.getValue()).intValue(), Verlauf.HunterLab);
        
        // Each loop adds count cells, and GridLayout fills left to right and then top to bottom,
        // so the loops become rows 0 to 7: HSVCW, HSVCCW, HSVLin, RGB, CMYK, XYZ, CIELab,
        // HunterLab. The click handler finds a row's first cell as row times count, which depends
        // on this order.
        for (int i = 0; i < ((Integer)FarbZahl.getValue()).intValue(); i++) FarbvPanel.add(new JPanel()).setBackground(sv.getFarbe(i));
        for (int i = 0; i < ((Integer)FarbZahl.getValue()).intValue(); i++) FarbvPanel.add(new JPanel()).setBackground(svr.getFarbe(i));
        for (int i = 0; i < ((Integer)FarbZahl.getValue()).intValue(); i++) FarbvPanel.add(new JPanel()).setBackground(svl.getFarbe(i));
        for (int i = 0; i < ((Integer)FarbZahl.getValue()).intValue(); i++) FarbvPanel.add(new JPanel()).setBackground(lv.getFarbe(i));
        for (int i = 0; i < ((Integer)FarbZahl.getValue()).intValue(); i++) FarbvPanel.add(new JPanel()).setBackground(lv2.getFarbe(i));
        for (int i = 0; i < ((Integer)FarbZahl.getValue()).intValue(); i++) FarbvPanel.add(new JPanel()).setBackground(lv3.getFarbe(i));
        for (int i = 0; i < ((Integer)FarbZahl.getValue()).intValue(); i++) FarbvPanel.add(new JPanel()).setBackground(lv4.getFarbe(i));
        for (int i = 0; i < ((Integer)FarbZahl.getValue()).intValue(); i++) FarbvPanel.add(new JPanel()).setBackground(lv5.getFarbe(i));
                
        repaint();
    }//GEN-LAST:event_OKButtonActionPerformed

    private void Farbe2MouseClicked(MouseEvent evt) {//GEN-FIRST:event_Farbe2MouseClicked
        // showDialog returns null when the user cancels, and the swatch then keeps its colour. The
        // grid is not recomputed here.
        Color neu = JColorChooser.showDialog(this, "Bitte wählen Sie die 2. Farbe:", Farbe2.getBackground());
        if (neu != null) Farbe2.setBackground(neu);
        repaint();
    }//GEN-LAST:event_Farbe2MouseClicked

    private void Farbe1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_Farbe1MouseClicked
        Color neu = JColorChooser.showDialog(this, "Bitte wählen Sie die 1. Farbe:", Farbe1.getBackground());
        if (neu != null) Farbe1.setBackground(neu);
        repaint();
        FarbvPanel.repaint();
    }//GEN-LAST:event_Farbe1MouseClicked
    
// Variablendeklaration - nicht modifizieren//GEN-BEGIN:variables
private JSpinner FarbZahl;
private JPanel Farbe1;
private JPanel Farbe2;
private JPanel FarbvPanel;
private JButton OKButton;
private JPanel UntenPanel;
private JPanel obenPanel;
// Ende der Variablendeklaration//GEN-END:variables
    
}
