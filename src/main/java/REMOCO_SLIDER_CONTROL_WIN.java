/*
 * Processing sketch that sends a byte over the first serial port at 9600 baud, taken from the
 * mouse's horizontal position while the button is held. Keys append the current value to a
 * comma-separated file, replay the recorded values forward, or send them in reverse order negated,
 * 40 ms apart.
 */
import java.io.PrintWriter;

import processing.core.PApplet;
import processing.core.PImage;
import processing.serial.Serial;

public class REMOCO_SLIDER_CONTROL_WIN extends PApplet {

	int pos;
	byte valore;
	int fromArdu;
	Serial myPort;
	PrintWriter output;
	PImage img;

	public void setup() {
		surface.setSize(1024, 200);
		img = loadImage("INTERFACCIA_P2.jpg");
		// select the first port
		myPort = new Serial(this, Serial.list()[0], 9600);
		output = createWriter("data.txt");
	}
	public void draw() {

		image(img, 0, 0);

		if (mousePressed) {
			vale();
			myPort.write(valore);
			stroke(1, 1, 1);
			line(mouseX, 1, mouseX, 100);
		}

	}

	public void keyPressed() {

		switch (key) {

		// record the current slider value
		case 'r':
			record();
			break;

		// play seriale write
		case 'p':
			play();
			break;

		// play back serial write
		case 'b':
			back();
			break;

		case 's':
			output.flush();
			output.close();
			println("FILE SALVATO");
			break;
		}



	}

	public void record() {
		println("RECORD");
		output.print(valore + ",");
	}

	public void play() {

		println("PLAY");
		String lines[] = loadStrings("data.txt");
		// All values sit on the first line, because record never prints a newline; an empty file has none.
		int list[] = parseInt(split(join(lines, ""), ','));
		// Stops before the last element, which is the empty field left after the trailing comma.
		for (int i = 0; i < list.length - 1; i++) {
			delay(40);
			myPort.write(list[i]);
		}

	}

	public void back() {
		println("BACK");
		String lines[] = loadStrings("data.txt");
		int list[] = parseInt(split(join(lines, ""), ','));
		// Starts at length-2 to skip the same empty trailing field.
		for (int i = list.length - 2; i >= 0; i--) {
			delay(40);
			myPort.write(list[i] * -1);
		}
	}

	public void vale(){
		pos = mouseX;
		if (pos > 1023){
			pos = 1023;	
		}
		if (pos < 1 ){
			pos =1;	
		}
		// Clamped 1..1023 becomes 0..255; for example, mouseX 600 gives 150.
		pos = pos/4;
		valore = parseByte(pos);
	}
	
	public static void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "REMOCO_SLIDER_CONTROL_WIN" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}

	public void settings() {  size(1024, 200); smooth(); }
}
