/*
 * Starts the program by creating the gradient window and showing it.
 */
package belvator;

public class Main {
    
    public static void main (String args[]) {
        BelvatorFrame myFarb = new BelvatorFrame();
        myFarb.setVisible(true);
    }
}
