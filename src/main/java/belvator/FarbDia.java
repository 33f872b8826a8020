package belvator;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog that shows the colour panels of one gradient row side by side, in their order.
 */
public class FarbDia extends JDialog {
    public FarbDia(Frame parent, boolean modal, JPanel[] Farben) {
        super(parent, modal);
        initComponents(Farben);
    }
    
    private void initComponents(JPanel[] Farben) {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // One row with a column for each panel; an empty array gives an empty row, because
        // GridLayout accepts zero columns when rows is 1.
        getContentPane().setLayout(new GridLayout(1, Farben.length));
        // Array order is left-to-right order. A component has one parent, so each panel leaves any
        // container it was in.
        for (int i = 0; i < Farben.length; i++) getContentPane().add(Farben[i]);
        // 4 pixels a colour even for 255 colours
        getContentPane().setPreferredSize(new Dimension(1020, 150));
        pack();
    }
}
