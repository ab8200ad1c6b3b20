/*
 * Tests run the mod through Loader.run and judge it by the text it prints: play turns a compact
 * script into console lines, captures stdout and stderr in one buffer, and fails on any bad line
 * output, while has and count check that text and history reads a player's snapshot count from the
 * finished game by reflection. The scripts cover config creation, totems, the timerewind save,
 * rewind and reset commands with their permission and slot checks, when snapshots are taken or
 * skipped, death as max health shrinks, particles and the client post effect.
 */
package lkg.retime;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import standin.Loader;

/** Each test starts a fresh game through the stand-in loader, plays console lines and reads what it printed. */
class ReTimeTest {
    /**
     * Expected start of show output for S at spawn; the trailing space lets it run straight into
     * the health field, as in SPAWN + "health 18.0/18.0".
     */
    private static final String SPAWN = "S at 0.5 64.0 0.5 in minecraft:overworld rotation 0.0 0.0 ";
    private ClassLoader game;

    /** Plays the lines (separated by "; ", "/" standing for "cmd S timerewind ") in a new game; returns its output. */
    private String play(String lines) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        try {
            // The "; " split runs before the slash rewrite, so "/rewind 2; show S" becomes the two
            // lines "cmd S timerewind rewind 2" and "show S".
            game = Loader.run(new BufferedReader(new StringReader(lines.replace("; ", "\n").replace("/", "cmd S timerewind "))));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        String printed = buffer.toString(StandardCharsets.UTF_8);
        assertFalse(printed.contains("bad line"), printed);
        return printed;
    }

    private static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), part);
    }

    private static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts: "a;b;"
        // split on ";" gives 3 pieces, hence 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    private int history(String name) throws Exception {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        // The class is resolved through the loader from the latest play and its static method
        // called reflectively, so the count comes from that game.
        return (int) game.loadClass("lkg.retime.PlayerSnapshotManager").getMethod("getHistorySize", UUID.class).invoke(null, uuid);
    }

    @Test
    void startLoadsTheConfigThenInitializes() throws Exception {
        Path file = Path.of("config", "retime.properties");
        Files.deleteIfExists(file);
        assertTrue(play("").endsWith("initialized!\n"));
        assertTrue(Files.exists(file));
        Files.writeString(file, "kept=1\n");
        play("");
        assertEquals("kept=1\n", Files.readString(file));
    }

    @Test
    void totemRaisesMaxHealthUpToTwenty() throws Exception {
        // Worked numbers: max 16, health 10; the first totem gives 12/18, the next two reach only
        // 14/20 with one totem left, so one use succeeds and one passes at the cap of 20, and the
        // dirt use passes too.
        String out = play("join S; set S maxhealth 16; set S health 10; give S totem_of_undying 3; use S; show S; use S; use S; show S; give S dirt; use S");
        has(out, "health 12.0/18.0", "[totem_of_undying x2]", "health 14.0/20.0", "[totem_of_undying x1]", "[action bar] S: §6The totem gives");
        assertEquals(2, count(out, "use: success\n"));
        assertEquals(2, count(out, "use: pass\n"));
        assertEquals(2, count(out, "particle totem_of_undying x20 at 0.50 65.00 0.50\nsound minecraft:item.totem.use"));
    }

    @Test
    void saveSnapshotsEveryOnlinePlayer() throws Exception {
        has(play("join S; op S; join T; /save"), "[feedback] §6[Time Rewind] §aManual snapshot taken for all players!");
        assertEquals(1, history("S"));
        assertEquals(1, history("T"));
    }

    @Test
    void rewindRestoresTheWholeSnapshot() throws Exception {
        // The first string ends with ";" and the second starts with a space, so the seam reads ";
        // " like every other step.
        String out = play("join S; tick; op S; set S food 5; set S saturation 2; set S level 7; set S progress 0.5; effect S speed 9 1; give S apple; /save;"
                + " tp S 5 70 5 the_nether; set S food 9; set S saturation 0; set S level 1; set S progress 0; give S dirt; set S health 4; tick 5; /rewind; show S");
        has(out, "§eRewound to latest state!", SPAWN + "health 20.0/20.0 food 5 saturation 2.0"
                + " level 7 progress 0.5 air 300 mode survival inventory [apple x1] effects [speed 9 1]");
    }

    @Test
    void rewindSlotsAndSourcesAreChecked() throws Exception {
        // Slot 1 fails because only one snapshot exists, slot 3 fails in argument parsing before
        // the command runs, and the console source has no player.
        String out = play("join S; op S; /rewind; /save; /rewind 0; /rewind 1; /rewind 3; cmd console timerewind rewind");
        has(out, "§cNo snapshot available!", "§eRewound to slot 0!", "§cSlot 1 not available!", "[error] Integer must be between 0 and 2",
                "[error] A player is required");
    }

    @Test
    void resetRestoresHeartsAndSurvival() throws Exception {
        String out = play("join S; op S; join T; set T maxhealth 2; gamemode T spectator; /reset T; show T; /reset Nobody");
        has(out, "§aReset hearts for T", "[chat] T: §aหัวใจ", "T game mode: survival", "health 20.0/20.0", "[error] No player was found");
    }

    @Test
    void timerewindNeedsPermissionLevelTwo() throws Exception {
        // Before op S the permission requirement hides the timerewind node, so the dispatcher
        // reports that word as unknown; after op the same line works.
        String out = play("join S; /save; op S; /save");
        assertEquals(1, count(out, "[error] Unknown or incorrect argument: timerewind"));
        assertEquals(1, count(out, "Manual snapshot taken"));
    }

    @Test
    void joinSnapshotWaitsUntilThePlayerIsSafe() throws Exception {
        String out = play("join S; block 0 64 0 lava; tick 3; show S; block 0 64 0 air; tick 5");
        assertTrue(out.indexOf("Initial safe snapshot captured for S") > out.indexOf("S at"));
        assertEquals(1, history("S"));
    }

    @Test
    void leaveClearsTheHistory() throws Exception {
        has(play("join S; tick; leave S; join S; op S; /rewind"), "No snapshot available!");
        assertEquals(0, history("S"));
    }

    @Test
    void automaticSnapshotsComeAfter6000TicksThenEvery2400To12000() throws Exception {
        // Each show prints "S at", so the four parts cover ticks 1 to 5999, the 6000th tick with
        // lava on, 2399 quiet ticks, and 9601 more, reaching 12000 after the 6000th.
        String[] parts = play("join S; tick; set S lava true; tick 5998; show S; tick; show S; set S lava false; tick 2399; show S; tick 9601").split("S at");
        assertEquals(0, count(parts[0], "Taking snapshots"));
        has(parts[1], "Taking snapshots", "Skipping snapshot for S");
        assertEquals(0, count(parts[2], "Taking snapshots"));
        has(parts[3], "Taking snapshots");
        assertTrue(history("S") >= 2);
    }

    @Test
    void everySafetyRuleRejectsASnapshot() throws Exception {
        // Each rule gets its own game; S stands in block 0 64 0, so the block cases test the feet,
        // the head above and the block below.
        for (String unsafe : new String[] {"set S lava true", "set S fire true", "set S swim true", "set S fly true", "set S vy 0.2", "set S fall 1",
            "set S ground false", "block 0 64 0 stone", "block 0 65 0 stone", "block 0 64 0 fire", "block 0 63 0 magma_block", "set S air 299"}) {
            has(play("join S; op S; " + unsafe + "; /save"), "Skipping snapshot for S");
            assertEquals(0, history("S"), unsafe);
        }
    }

    @Test
    void historyKeepsThreeNewestFirst() throws Exception {
        // Four saves keep only three: slot 2 holds the save at x 1, the oldest left, and slot 0
        // the save at x 3, the newest.
        String out = play("join S; op S; /save; tp S 1 64 0; /save; tp S 2 64 0; /save; tp S 3 64 0; /save; /rewind 2; show S; /rewind 0; show S");
        has(out, "S at 1.0 64.0 0.0", "S at 3.0 64.0 0.0");
        assertTrue(out.indexOf("S at 1.0") < out.indexOf("S at 3.0"));
        assertEquals(3, history("S"));
    }

    @Test
    void deathWithASnapshotCostsAHeartAndRewinds() throws Exception {
        String out = play("join S; op S; /save; tp S 9 64 9; hurt S 30; show S");
        // hurt 30 exceeds the 20 health, yet S is back at spawn with max health cut from 20 to 18
        // and no death line printed.
        has(out, "sound retime:re at 0.5 64.0 0.5\n[action bar] S: §e", SPAWN + "health 18.0/18.0");
        assertFalse(out.contains("\nS died\n") || out.contains("message.retime"));
    }

    @Test
    void deathWithoutASnapshotCostsAHeartAndGoesThrough() throws Exception {
        has(play("join S; tp S 9 64 9; hurt S 30; show S"), "\nS died\n", SPAWN + "health 18.0/18.0");
    }

    @Test
    void deathAtTheLastHeartIsGameOverEvenWithASnapshot() throws Exception {
        String out = play("join S; op S; /save; set S maxhealth 2; hurt S 5; show S");
        // At max health 2 the snapshot is not used: no rewind sound, no death line, and S stays at
        // 2/2 in spectator.
        has(out, "spawned lightning at 0.5 64.0 0.5 (cosmetic)", "S: title §4GAME OVER", "S: subtitle §7Your", "health 2.0/2.0", "mode spectator");
        assertFalse(out.contains("\nS died\n") || out.contains("retime:re"));
    }

    @Test
    void atTheLastHeartOnlySpectatorMayBeChosen() throws Exception {
        has(play("join S; set S maxhealth 4; gamemode S creative; set S maxhealth 2; gamemode S survival; gamemode S spectator"),
                "S game mode: creative\ntrue\n[action bar] S: §cคุณ", "\nfalse\nS game mode: spectator\ntrue");
    }

    @Test
    void lowMaxHealthShowsParticlesNearThePlayer() throws Exception {
        String[] parts = play("join S; set S maxhealth 12; tick 300; show S; set S maxhealth 10; tick 300").split("S at");
        assertEquals(0, count(parts[0], "particle"));
        // Every particle after max health drops to 10 must sit at an x and z starting -0, 0 or 1
        // and a y of 64 or 65, close to S at 0.5 64 0.5.
        long near = parts[1].lines().filter(l -> l.matches("particle field_11214 x1 at (-0\\.|0\\.|1\\.)\\d+ 6[45]\\.\\d+ (-0\\.|0\\.|1\\.)\\d+")).count();
        assertTrue(near >= 1 && near == count(parts[1], "particle"));
    }

    @Test
    void clientDesaturatesBelowFullMaxHealth() throws Exception {
        String out = play("join S; set S maxhealth 1; tick 3; client; set S maxhealth 11; tick 3; client; set S maxhealth 20; tick 3; client");
        // Once max health is back at the full 20 the post effect is dropped, so the last dump ends
        // the output with none.
        has(out, "Saturation 0.0\n", "post effect minecraft:shaders/post/retime_bland.json\npass color_convolve Saturation 0.25\npass blit Saturation none\n");
        assertTrue(out.endsWith("post effect none\n"));
    }
}
