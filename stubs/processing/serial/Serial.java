// Stand-in for Processing's serial library, which no registry serves: the members the sketch calls, handed on to jssc.
package processing.serial;

import jssc.SerialPort;
import jssc.SerialPortException;
import jssc.SerialPortList;
import processing.core.PApplet;

public class Serial {

	SerialPort port;

	public Serial(PApplet parent, String portName, int baudRate) {
		port = new SerialPort(portName);
		try {
			port.openPort();
			port.setParams(baudRate, 8, 1, 0);
		} catch (SerialPortException e) {
			throw new RuntimeException(e);
		}
	}

	public static String[] list() {
		return SerialPortList.getPortNames();
	}

	public void write(int what) {
		try {
			port.writeByte((byte) what);
		} catch (SerialPortException e) {
			throw new RuntimeException(e);
		}
	}
}
