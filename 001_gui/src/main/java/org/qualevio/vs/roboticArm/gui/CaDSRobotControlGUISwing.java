/*
 * Builds the Swing window for steering a robotic arm: a robot chooser, four sliders that set new
 * positions, and four progress bars that show current positions. User input goes out through the
 * static ICaDSRoboticArmControlGUIOutput: choosing a robot calls update with its id, and releasing
 * the mouse on a slider sends that slider's value. Incoming values arrive through package-private
 * setters, and most of them queue their Swing work on the event-dispatch thread. The service-list
 * methods and setChoosenService change the combo box on the caller's thread instead. The output
 * reference is static, so every instance of the window shares whichever one was set last.
 */
package org.qualevio.vs.roboticArm.gui;

import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.MutableComboBoxModel;
import javax.swing.SwingConstants;

public class CaDSRobotControlGUISwing extends JFrame {

	/**
	 * generated serialVersionUID, due to java.io.serializable
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Shared by all instances and replaced by both the constructor and setControl. The slider
	 * listeners call it without a null check, so while it is null each slider release only prints
	 * a stack trace.
	 */
	private static ICaDSRoboticArmControlGUIOutput control = null;
	@SuppressWarnings("unused")
	private boolean closed = true;
	
   /**
    * Builds the window on the event-dispatch thread with null output and feedback, so the frame
    * appears but selections and slider releases reach no receiver.
    */
   public static void main(String[] args) {
      // Run the GUI codes in the event-dispatching thread for thread-safety
      EventQueue.invokeLater(new Runnable(){
		    @Override
		    public void run() {
		       // Let the constructor do the job
		    	try{
		    		new CaDSRoboticArmControlGUI(null, null);
		    	}catch(Exception exception){
		    		exception.printStackTrace();
		    	}
	       }
	 });
   }
		 
   
  /**
   * Because the field is static, this redirects the listeners of every window built so far, not
   * just this one.
   */
  public void setControl(ICaDSRoboticArmControlGUIOutput c){
	  control = c;
  }
  
   
  /**
   * Sliders hold the new target value the user picks, in the default JSlider range 0 to 100.
   */
  private final JSlider gripperSlider;
  private final JSlider upDownSlider;
  private final JSlider backForthSlider;
  private final JSlider leftRightSlider;
  
  /**
   * Progress bars show the current value reported back, in the default range 0 to 100.
   */
  private final JProgressBar gripperProgressbar;
  private final JProgressBar upDownProgressbar;
  private final JProgressBar backForthProgressbar;
  private final JProgressBar leftRightProgressbar;
  
  /**
   * The listener and the mutable model are kept as fields so later add, remove and select calls
   * can work on the same combo box.
   */
  private final JComboBox<String> robotComboBox;
  private final ItemListener comboBox_listener;
  private final MutableComboBoxModel<String> mutableCombobox;
  
  /**
   * Sets the static output before creating any listener, then lays out every widget on one
   * GridBagLayout.
   */
  public CaDSRobotControlGUISwing(final ICaDSRoboticArmControlGUIOutput control) {
	 CaDSRobotControlGUISwing.control = control;
	 setTitle("CaDS Robotic Arm Remote Control");
     setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     setBounds(400, 400, 740, 600);
     GridBagLayout gridBagLayout = new GridBagLayout();
     // Five real columns, plus a trailing zero-width column whose weight is Double.MIN_VALUE.
     // Every other weight is 0, so any extra window space goes into that empty last column and the
     // others keep their fixed widths.
     gridBagLayout.columnWidths = new int[]{102, 78, 374, 102, 78, 0};
     // Row 4 is the tall row: it holds the logo and both vertical bar and slider pairs.
     gridBagLayout.rowHeights = new int[]{0, 0, 0, 0, 282, 0, 0, 0, 0, 0, 0, 0};
     gridBagLayout.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
     gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
     getContentPane().setLayout(gridBagLayout);
     String filename = "/images/CADS_Logo_Quadrat_300x300_RGB_72dpi.jpg";
     
     // The leading slash makes the image path resolve from the class-path root rather than from
     // this class's package.
     Image image =  Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(filename));
     JLabel lbl_picture = new JLabel(new ImageIcon(image));
     GridBagConstraints gbc_lbl_picture = new GridBagConstraints();
     gbc_lbl_picture.insets = new Insets(0, 0, 5, 0);
     gbc_lbl_picture.gridx = 2;
     gbc_lbl_picture.gridy = 4;
     getContentPane().add(lbl_picture, gbc_lbl_picture);
     
     JLabel lblService = new JLabel("Robot ID:");
     GridBagConstraints gbc_lblService = new GridBagConstraints();
     gbc_lblService.insets = new Insets(0, 0, 5, 5);
     gbc_lblService.gridx = 0;
     gbc_lblService.gridy = 0;
     getContentPane().add(lblService, gbc_lblService);
     
     final JComboBox<String> comboBox_robot_choose = new JComboBox<String>();
     robotComboBox = comboBox_robot_choose;
     
     // A selection change fires twice, once DESELECTED for the old item and once SELECTED for the
     // new one, and only the second goes on. For example, switching from "a" to "b" returns early
     // once, then calls update("b"). If nothing is selected, the literal string "null" is sent
     // instead of a null reference.
     comboBox_listener = new ItemListener(){
       public void itemStateChanged(ItemEvent itemEvent) {
           String id = null;
           int state = itemEvent.getStateChange();
           System.out.println(state == ItemEvent.SELECTED ? "Selected" : "Deselected");
           if ( state != ItemEvent.SELECTED )
           {
               return;
           } 
           System.out.println("Item: " + itemEvent.getItem());
           ItemSelectable is = itemEvent.getItemSelectable();
           Object[] selected = is.getSelectedObjects();
           if ( selected.length == 0 )
               id = "null";
           else
               id = (String)selected[0];
           
           if(CaDSRobotControlGUISwing.control != null){
        	   CaDSRobotControlGUISwing.control.update(id);
           }
       } 
     };
     comboBox_robot_choose.addItemListener(comboBox_listener);
     
     // The cast holds because JComboBox's default model is a DefaultComboBoxModel, which
     // implements MutableComboBoxModel.
     mutableCombobox = (MutableComboBoxModel<String>) this.robotComboBox.getModel();
     
     GridBagConstraints gbc_comboBox_robot_choose = new GridBagConstraints();
     // The chooser spans columns 1 and 2, next to the "Robot ID:" label in column 0.
     gbc_comboBox_robot_choose.gridwidth = 2;
     gbc_comboBox_robot_choose.insets = new Insets(0, 0, 5, 0);
     gbc_comboBox_robot_choose.fill = GridBagConstraints.BOTH;
     gbc_comboBox_robot_choose.gridx = 1;
     gbc_comboBox_robot_choose.gridy = 0;
     getContentPane().add(comboBox_robot_choose, gbc_comboBox_robot_choose);
     
     JLabel lbl_upDown = new JLabel("Up/Down");
     GridBagConstraints gbc_lbl_upDown = new GridBagConstraints();
     gbc_lbl_upDown.insets = new Insets(0, 0, 5, 5);
     gbc_lbl_upDown.gridx = 0;
     gbc_lbl_upDown.gridy = 2;
     getContentPane().add(lbl_upDown, gbc_lbl_upDown);
     
     JLabel lbl_upDown_current = new JLabel("Current");
     GridBagConstraints gbc_lbl_upDown_current = new GridBagConstraints();
     gbc_lbl_upDown_current.insets = new Insets(0, 0, 5, 5);
     gbc_lbl_upDown_current.gridx = 0;
     gbc_lbl_upDown_current.gridy = 3;
     getContentPane().add(lbl_upDown_current, gbc_lbl_upDown_current);
     
     JLabel lbl_upDown_new = new JLabel("New");
     GridBagConstraints gbc_lbl_upDown_new = new GridBagConstraints();
     gbc_lbl_upDown_new.insets = new Insets(0, 0, 5, 5);
     gbc_lbl_upDown_new.gridx = 1;
     gbc_lbl_upDown_new.gridy = 3;
     getContentPane().add(lbl_upDown_new, gbc_lbl_upDown_new);
     
     JProgressBar progressBar_upDown = new JProgressBar();
     this.upDownProgressbar = progressBar_upDown;
     // With the string painted, the bar shows its value as percentage text.
     progressBar_upDown.setStringPainted(true);
     progressBar_upDown.setOrientation(SwingConstants.VERTICAL);
     GridBagConstraints gbc_progressBar_upDown = new GridBagConstraints();
     gbc_progressBar_upDown.fill = GridBagConstraints.VERTICAL;
     gbc_progressBar_upDown.insets = new Insets(0, 0, 5, 5);
     gbc_progressBar_upDown.gridx = 0;
     gbc_progressBar_upDown.gridy = 4;
     getContentPane().add(progressBar_upDown, gbc_progressBar_upDown);
     
     JSlider slider_upDown = new JSlider();
     this.upDownSlider = slider_upDown;
     // A JSlider starts at 50 by default, so the value is set to 0 explicitly.
     slider_upDown.setValue(0);
     // Only a mouse release sends the value: keyboard moves and programmatic setValue calls send
     // nothing. Dragging to 75 and releasing calls newUpDownPercentage(75) once.
     slider_upDown.addMouseListener(
    		    new MouseAdapter() {
    		        public void mouseReleased(MouseEvent e) {
    		        	JSlider source = (JSlider)e.getSource();
    		            try{
    		            	CaDSRobotControlGUISwing.control.newUpDownPercentage(source.getValue());    			
			    		} catch (Exception ex){
			    			ex.printStackTrace();
			    		}
    		        }
    		    }
    		);
     // Minor ticks every 25 and labelled major ticks every 50 give labels at 0, 50 and 100.
     slider_upDown.setMinorTickSpacing(25);
     slider_upDown.setPaintTicks(true);
     slider_upDown.setPaintLabels(true);
     slider_upDown.setMajorTickSpacing(50);
     slider_upDown.setOrientation(SwingConstants.VERTICAL);
     GridBagConstraints gbc_slider_upDown = new GridBagConstraints();
     gbc_slider_upDown.fill = GridBagConstraints.VERTICAL;
     gbc_slider_upDown.insets = new Insets(0, 0, 5, 5);
     gbc_slider_upDown.gridx = 1;
     gbc_slider_upDown.gridy = 4;
     getContentPane().add(slider_upDown, gbc_slider_upDown);
     
     JLabel lbl_BackForth = new JLabel("Back/Forth");
     GridBagConstraints gbc_lbl_BackForth = new GridBagConstraints();
     gbc_lbl_BackForth.insets = new Insets(0, 0, 5, 5);
     gbc_lbl_BackForth.gridx = 3;
     gbc_lbl_BackForth.gridy = 2;
     getContentPane().add(lbl_BackForth, gbc_lbl_BackForth);
     
     JLabel lbl_BackForth_current = new JLabel("Current");
     GridBagConstraints gbc_lbl_BackForth_current = new GridBagConstraints();
     gbc_lbl_BackForth_current.insets = new Insets(0, 0, 5, 5);
     gbc_lbl_BackForth_current.gridx = 3;
     gbc_lbl_BackForth_current.gridy = 3;
     getContentPane().add(lbl_BackForth_current, gbc_lbl_BackForth_current);
     
     JLabel lbl_BackForth_new = new JLabel("New");
     GridBagConstraints gbc_lbl_BackForth_new = new GridBagConstraints();
     gbc_lbl_BackForth_new.insets = new Insets(0, 0, 5, 5);
     gbc_lbl_BackForth_new.gridx = 4;
     gbc_lbl_BackForth_new.gridy = 3;
     getContentPane().add(lbl_BackForth_new, gbc_lbl_BackForth_new);
     
     JProgressBar progressBar_BackForth = new JProgressBar();
     this.backForthProgressbar =progressBar_BackForth;
     progressBar_BackForth.setStringPainted(true);
     progressBar_BackForth.setOrientation(SwingConstants.VERTICAL);
     GridBagConstraints gbc_progressBar_BackForth = new GridBagConstraints();
     gbc_progressBar_BackForth.fill = GridBagConstraints.VERTICAL;
     gbc_progressBar_BackForth.insets = new Insets(0, 0, 5, 5);
     gbc_progressBar_BackForth.gridx = 3;
     gbc_progressBar_BackForth.gridy = 4;
     getContentPane().add(progressBar_BackForth, gbc_progressBar_BackForth);
     
     JSlider slider_BackForth = new JSlider();
     this.backForthSlider = slider_BackForth;
     slider_BackForth.setValue(0);
     // Same release-only rule as the up/down slider, sending to newBackForthPercentage.
     slider_BackForth.addMouseListener(
		    new MouseAdapter() {
		        public void mouseReleased(MouseEvent e) {
		        	JSlider source = (JSlider)e.getSource();
		            try{
		            	CaDSRobotControlGUISwing.control.newBackForthPercentage(source.getValue());    			
		    		} catch (Exception ex){
		    			ex.printStackTrace();
		    		}
		        }
		    }
		);
     slider_BackForth.setMinorTickSpacing(25);
     slider_BackForth.setPaintTicks(true);
     slider_BackForth.setPaintLabels(true);
     slider_BackForth.setMajorTickSpacing(50);
     slider_BackForth.setOrientation(SwingConstants.VERTICAL);
     GridBagConstraints gbc_slider_BackForth = new GridBagConstraints();
     gbc_slider_BackForth.fill = GridBagConstraints.VERTICAL;
     gbc_slider_BackForth.insets = new Insets(0, 0, 5, 5);
     gbc_slider_BackForth.gridx = 4;
     gbc_slider_BackForth.gridy = 4;
     getContentPane().add(slider_BackForth, gbc_slider_BackForth);
     
     JLabel lbl_LeftRight = new JLabel("Left/Right");
     GridBagConstraints gbc_lbl_LeftRight = new GridBagConstraints();
     gbc_lbl_LeftRight.insets = new Insets(0, 0, 5, 5);
     gbc_lbl_LeftRight.gridx = 0;
     gbc_lbl_LeftRight.gridy = 6;
     getContentPane().add(lbl_LeftRight, gbc_lbl_LeftRight);
     
     JLabel label_LeftRight_new = new JLabel("New");
     GridBagConstraints gbc_label_LeftRight_new = new GridBagConstraints();
     gbc_label_LeftRight_new.insets = new Insets(0, 0, 5, 5);
     gbc_label_LeftRight_new.gridx = 1;
     gbc_label_LeftRight_new.gridy = 6;
     getContentPane().add(label_LeftRight_new, gbc_label_LeftRight_new);
     
     JSlider slider_LeftRight = new JSlider();
     this.leftRightSlider = slider_LeftRight;
     slider_LeftRight.setValue(0);
     // Same release-only rule, sending to newLeftRightPercentage.
     slider_LeftRight.addMouseListener(
		    new MouseAdapter() {
		        public void mouseReleased(MouseEvent e) {
		        	JSlider source = (JSlider)e.getSource();
		            try{
		            	CaDSRobotControlGUISwing.control.newLeftRightPercentage(source.getValue());    			
		    		} catch (Exception ex){
		    			ex.printStackTrace();
		    		}
		        }
		    }
		);
     slider_LeftRight.setMinorTickSpacing(25);
     slider_LeftRight.setPaintTicks(true);
     slider_LeftRight.setPaintLabels(true);
     slider_LeftRight.setMajorTickSpacing(50);
     slider_LeftRight.setOrientation(SwingConstants.HORIZONTAL);
     GridBagConstraints gbc_slider_LeftRight = new GridBagConstraints();
     gbc_slider_LeftRight.fill = GridBagConstraints.HORIZONTAL;
     gbc_slider_LeftRight.insets = new Insets(0, 0, 5, 0);
     // The left/right slider sits in the wide middle column, with its progress bar directly below
     // in row 7.
     gbc_slider_LeftRight.gridx = 2;
     gbc_slider_LeftRight.gridy = 6;
     getContentPane().add(slider_LeftRight, gbc_slider_LeftRight);
     
     JLabel label_LeftRight_current = new JLabel("Current");
     GridBagConstraints gbc_label_LeftRight_current = new GridBagConstraints();
     gbc_label_LeftRight_current.insets = new Insets(0, 0, 5, 5);
     gbc_label_LeftRight_current.gridx = 1;
     gbc_label_LeftRight_current.gridy = 7;
     getContentPane().add(label_LeftRight_current, gbc_label_LeftRight_current);
     
     JProgressBar progressBar_LeftRight = new JProgressBar();
     this.leftRightProgressbar = progressBar_LeftRight;
     progressBar_LeftRight.setStringPainted(true);
     GridBagConstraints gbc_progressBar_LeftRight = new GridBagConstraints();
     gbc_progressBar_LeftRight.fill = GridBagConstraints.HORIZONTAL;
     gbc_progressBar_LeftRight.insets = new Insets(0, 0, 5, 0);
     gbc_progressBar_LeftRight.gridx = 2;
     gbc_progressBar_LeftRight.gridy = 7;
     getContentPane().add(progressBar_LeftRight, gbc_progressBar_LeftRight);
     
     JLabel lbl_gripper = new JLabel(" Gripper");
     GridBagConstraints gbc_lbl_gripper = new GridBagConstraints();
     gbc_lbl_gripper.insets = new Insets(0, 0, 0, 5);
     gbc_lbl_gripper.gridx = 0;
     gbc_lbl_gripper.gridy = 9;
     getContentPane().add(lbl_gripper, gbc_lbl_gripper);
     
     JLabel label_Gripper_new = new JLabel("New");
     GridBagConstraints gbc_label_Gripper_new = new GridBagConstraints();
     gbc_label_Gripper_new.insets = new Insets(0, 0, 5, 5);
     gbc_label_Gripper_new.gridx = 1;
     gbc_label_Gripper_new.gridy = 9;
     getContentPane().add(label_Gripper_new, gbc_label_Gripper_new);
     
     JSlider slider_Gripper = new JSlider();
     this.gripperSlider = slider_Gripper;
     slider_Gripper.setValue(0);
     // Same release-only rule, sending to newGripperPercentage.
     slider_Gripper.addMouseListener(
		    new MouseAdapter() {
		        public void mouseReleased(MouseEvent e) {
		        	JSlider source = (JSlider)e.getSource();
		            try{
		            	CaDSRobotControlGUISwing.control.newGripperPercentage(source.getValue());    			
		    		} catch (Exception ex){
		    			ex.printStackTrace();
		    		}
		        }
		    }
		);
     slider_Gripper.setMinorTickSpacing(25);
     slider_Gripper.setPaintTicks(true);
     slider_Gripper.setPaintLabels(true);
     slider_Gripper.setMajorTickSpacing(50);
     slider_Gripper.setOrientation(SwingConstants.HORIZONTAL);
     GridBagConstraints gbc_slider_Gripper = new GridBagConstraints();
     gbc_slider_Gripper.fill = GridBagConstraints.HORIZONTAL;
     gbc_slider_Gripper.insets = new Insets(0, 0, 5, 0);
     // The gripper slider is in row 9 and its bar in row 10, mirroring the left/right pair above.
     gbc_slider_Gripper.gridx = 2;
     gbc_slider_Gripper.gridy = 9;
     getContentPane().add(slider_Gripper, gbc_slider_Gripper);
     
     JLabel label_Gripper_current = new JLabel("Current");
     GridBagConstraints gbc_label_Gripper_current = new GridBagConstraints();
     gbc_label_Gripper_current.insets = new Insets(0, 0, 5, 5);
     gbc_label_Gripper_current.gridx = 1;
     gbc_label_Gripper_current.gridy = 10;
     getContentPane().add(label_Gripper_current, gbc_label_Gripper_current);
     
     JProgressBar progressBar_Gripper = new JProgressBar();
     this.gripperProgressbar = progressBar_Gripper;
     progressBar_Gripper.setStringPainted(true);
     GridBagConstraints gbc_progressBar_Gripper = new GridBagConstraints();
     gbc_progressBar_Gripper.fill = GridBagConstraints.HORIZONTAL;
     gbc_progressBar_Gripper.insets = new Insets(0, 0, 5, 0);
     gbc_progressBar_Gripper.gridx = 2;
     gbc_progressBar_Gripper.gridy = 10;
     getContentPane().add(progressBar_Gripper, gbc_progressBar_Gripper);
    
  }
  
  /**
   * Callable from any thread, because the change is queued on the event-dispatch thread. The
   * progress bar model clamps out-of-range input, so 130 shows as 100 and -5 as 0.
   */
  void setGripperProgressbar(final int newValue){
	  EventQueue.invokeLater(new Runnable() {
		  public void run() {
		        try {
		           gripperProgressbar.setValue(newValue);
		        } catch (Exception e) {
		           e.printStackTrace();
		        }
		  }
	   });
	  
  }

  void setUpDownProgressbar(final int newValue){
	  //the parameter value must be final, because this is used in 
	  //creating an anonymous inner class

	  EventQueue.invokeLater(new Runnable() {
		  public void run() {
			 try {
				upDownProgressbar.setValue(newValue);
			 } catch (Exception e) {
			    e.printStackTrace();
			 }
	      }
	   });
  }
  
  /**
   * Same queued pattern as the gripper bar, for the back/forth bar.
   */
  void setBackForthProgressbar(final int newValue){
	  EventQueue.invokeLater(new Runnable() {
		  public void run() {
			 try {
				backForthProgressbar.setValue(newValue);
			 } catch (Exception e) {
			    e.printStackTrace();
			 }
	      }
	   });
  }
  
  /**
   * Same queued pattern, for the left/right bar.
   */
  void setLeftRightProgressbar(final int newValue){
	  EventQueue.invokeLater(new Runnable() {
		  public void run() {
			 try {
				leftRightProgressbar.setValue(newValue);
			 } catch (Exception e) {
			    e.printStackTrace();
			 }
	      }
	   });
  }
  
  /**
   * Disposes the frame on the event thread, not on the caller's thread.
   */
  void teardown(){
	  // The event queue is first in, first out, so setter updates queued before this call still
	  // run before the frame is disposed.
	  EventQueue.invokeLater(new Runnable() {
		  public void run() {
			 try {
				dispose();
			 } catch (Exception e) {
			    e.printStackTrace();
			 }
	      }
	   });
  }
  
  /**
   * Duplicates are not checked. When the first element goes into an empty model, the model selects
   * it, which fires the item listener and so calls update with that id.
   */
  void addService(String service){
	  this.mutableCombobox.addElement(service);
  }
  
  void removeService(String service){
	
	  // The loop only checks that the id is present; removeElement then drops its first
	  // occurrence. If the removed item was selected, the model picks another one, which can fire
	  // the item listener. An unknown id changes nothing.
	  for(int i = 0; i < this.mutableCombobox.getSize(); i++){
		  if(this.mutableCombobox.getElementAt(i).equals(service)){
			  this.mutableCombobox.removeElement(service);
			  break;
		  }
	  }
	
  }
  
  /**
   * Passes the sliders' current values, so only the selection changes and the sliders stay where
   * they are.
   */
  void setChoosenService(String id){
	  setChoosenService(id, leftRightSlider.getValue(), upDownSlider.getValue(), backForthSlider.getValue(), gripperSlider.getValue());
  }
  
  /**
   * Searches by equals. On a match it selects that index, which fires the item listener if the
   * selection changes, and queues the four slider values. With no match it falls back to index 0
   * and leaves the sliders alone. On an empty list, setSelectedIndex(0) throws
   * IllegalArgumentException, which is caught and printed.
   */
  void setChoosenService(String id, int newLeftRightValue, int newUpDownValue, int newBackForthValue, int newGripperValue){
	  for(int i = 0; i < this.robotComboBox.getItemCount(); i++){
		  if(this.robotComboBox.getItemAt(i).equals(id)){
			  this.robotComboBox.setSelectedIndex(i);
			  setGUIValues(newLeftRightValue, newUpDownValue, newBackForthValue, newGripperValue);
			  return; 
		  }
	  }
	  try{
		  this.robotComboBox.setSelectedIndex(0);
	  }catch(Exception e ){
		  e.printStackTrace();
	  }
  }

  /*
   * wrapper function
   */
  private void setGUIValues(int newLeftRightValue, int newUpDownValue, int newBackForthValue, int newGripperValue){
	  //the parameter value must be final, because this is used in 
		  //creating an anonymous inner class
	  
	  EventQueue.invokeLater(new Runnable() {
		  // setValue does not trigger the mouse-release listeners, so values applied here are only
		  // shown and are not sent back to the output.
		  public void run() {
			   backForthSlider.setValue(newBackForthValue);
			   upDownSlider.setValue(newUpDownValue);
			   leftRightSlider.setValue(newLeftRightValue);
			   gripperSlider.setValue(newGripperValue);
	      }
	   });
  }
}
