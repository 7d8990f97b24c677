/*
 * Runs the aapt tool over the manifest and resources, then checks that the generated R.java
 * matches the committed copy and that the package's badging lists the expected label, icon and
 * banner.
 */
package com.tallelia.multistorey.truck.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        // The output serves as the failure message, so the tool's merged stdout and stderr show
        // whenever the exit code is nonzero.
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    @Test
    public void packedResourcesGiveEachIdOfR() throws Exception {
        run("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-F", "target/resources.ap_", "-J", "target");
        String packed = Files.readString(Path.of("target/R.java"));
        assertEquals(Files.readString(Path.of("src/main/java/com/tallelia/multistorey/truck/parking/R.java")),
                packed.substring(packed.indexOf("package")));
        assertTrue(run("aapt", "dump", "badging", "target/resources.ap_").contains(
                "label='Truck Parking' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"));
    }
}
