package mod.jauch.beacons.underground;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Knot;

import org.junit.Test;

public class UndergroundBeaconTest {

    private static String start(String... blocks) throws Exception {
        PrintStream out = System.out, err = System.err, printed;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(printed = new PrintStream(bytes, true));
        System.setErr(printed);
        Knot.main(blocks);
        System.setOut(out);
        System.setErr(err);
        return bytes.toString().trim();
    }

    @Test
    public void taggedBlockEndsTheBeamAndKeepsTheBeaconOn() throws Exception {
        assertEquals("[main] INFO underground-beacon - Starting Underground Beacon\nBeacon beam: 2 blocks", start("glass", "stone", "glass"));
        assertEquals("Beacon beam: none", start("dirt", "stone"));
        assertEquals("Beacon beam: 4 blocks", start("glass", "bedrock"));
    }
}
