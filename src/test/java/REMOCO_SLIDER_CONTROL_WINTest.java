/*
 * Drives the sketch by setting its mouse and key fields and calling draw and keyPressed directly,
 * then reads the bytes that appear in target/arduino.bin. The counter sent skips bytes already
 * there, and expect advances it, so checks must follow the order of writes.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import processing.core.PApplet;

public class REMOCO_SLIDER_CONTROL_WINTest {

	REMOCO_SLIDER_CONTROL_WIN sketch = new REMOCO_SLIDER_CONTROL_WIN();
	Path received = Path.of("target/arduino.bin");
	int sent;

	@Test(timeout = 30000)
	public void slidesRecordsSavesAndPlaysBothWays() throws Exception {
		sent = (int) Files.size(received);
		PApplet.runSketch(new String[] { "REMOCO_SLIDER_CONTROL_WIN" }, sketch);
		while (sketch.frameCount < 2) Thread.sleep(50);
		assertEquals(1024, sketch.img.width);
		// Stopping the loop lets the test alone call draw.
		sketch.noLoop();
		Thread.sleep(100);
		press('p');
		press('b');
		sketch.mousePressed = true;
		for (int x : new int[] { 600, -40, 1100 }) {
			sketch.mouseX = x;
			sketch.draw();
			press('r');
		}
		expect(150, 0, 255);
		press('s');
		// Saved values are signed bytes, so 150 shows as -106 and 255 as -1.
		assertEquals("-106,0,-1,", sketch.loadStrings("data.txt")[0]);
		sketch.mousePressed = false;
		press('p');
		expect(150, 0, 255);
		press('b');
		expect(1, 0, 106);
	}

	void press(char key) {
		sketch.key = key;
		sketch.keyPressed();
	}

	void expect(int... bytes) throws Exception {
		byte[] all;
		while ((all = Files.readAllBytes(received)).length < sent + bytes.length) Thread.sleep(50);
		int[] got = new int[bytes.length];
		// Masking gives unsigned values, so 150 compares as 150 rather than -106.
		for (int i = 0; i < got.length; i++) got[i] = all[sent + i] & 255;
		assertArrayEquals(bytes, got);
		sent += bytes.length;
	}
}
