/*
 * Checks the plug-in only from outside. Each test feeds text lines to the Server as the console or
 * a player would type them, then compares the exact messages each sender received and the effects
 * left on the players. Messages pile up per sender for the whole test, so run clears that sender's
 * list before each line. Effects are compared as PotionEffect strings such as SPEED:600t-x1, which
 * give ticks and amplifier, so expected durations and levels are written in those units.
 */
package fr.jalsanor.effectinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job run from the start: the stand-in server loads the plug-in from plugin.yml into a
 * temporary folder with Alice and Bob online, and input lines run as the start runs them. The
 * language is the default fr_FR.
 */
class EffectInfoTest {

	/**
	 * JUnit gives each test a new empty folder, so config.yml and the scripts are written afresh
	 * and no test sees another's files.
	 */
	@TempDir
	Path root;
	Server server;
	CommandSender console;
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		// The constructor also enables the plug-in, so its files and start message already exist
		// when a test begins.
		server = new Server(root.toFile(), "Alice", "Bob");
		console = server.getConsoleSender();
		// Player lookup ignores case, so "alice" finds Alice.
		alice = server.getPlayer("alice");
		bob = server.getPlayer("Bob");
	}

	/** The messages that sender got from one input line. */
	private List<String> run(CommandSender sender, String line) {
		// Clearing first drops messages from earlier lines, such as the start message on the
		// console.
		sender.getMessages().clear();
		server.handle(line);
		// This is the sender's own list, not a copy, so the next run on the same sender empties
		// it; assert on it before running another line.
		return sender.getMessages();
	}

	/**
	 * The effects in the order their types were first added, for example [SPEED:600t-x1,
	 * UNLUCK:1200t-x0]; adding a type again keeps its place.
	 */
	private String effects(Player player) {
		return player.getActivePotionEffects().toString();
	}

	/**
	 * The data folder is root/plugins/ plus the plugin.yml name, which these tests expect to be
	 * EffectInfo.
	 */
	private File dataFile(String name) {
		return new File(root.toFile(), "plugins/EffectInfo/" + name);
	}

	@Test
	void startWritesConfigAndScriptsAndStopSaysSo() {
		assertTrue(dataFile("config.yml").isFile());
		// Each language script must sit under scripts/ and must not also appear at the top of the
		// data folder.
		for (String script : new String[] { "fr_FR.yml", "de_DE.yml", "en_US.yml" })
			assertTrue(dataFile("scripts/" + script).isFile() && !dataFile(script).exists(), script);
		// The start message is still on the console's list because run has not cleared it yet;
		// stop then calls onDisable, which adds the closing one.
		assertTrue(console.getMessages().contains("§2[EffectInfo] Le plugin est en route."));
		server.stop();
		assertTrue(console.getMessages().contains("§c[EffectInfo] Le plugin se ferme."));
	}

	@Test
	void languageComesFromConfig() throws Exception {
		Files.writeString(dataFile("config.yml").toPath(), "language: de_DE\n");
		// A second Server over the same folder enables the plug-in again, now reading de_DE; it
		// has no players online.
		server = new Server(root.toFile());
		// The field console still belongs to the first server, so the new server's console is
		// asked.
		assertTrue(run(server.getConsoleSender(), "effectinfo").contains("§6EffectInfo-Hilfe §cversion 1.0"));
	}

	@Test
	void helpShowsUsageAndVersion() {
		List<String> help = run(console, "effectinfo");
		assertTrue(help.contains("§6Aide d'EffectInfo §cversion 1.0"));
		assertTrue(help.contains("§2/effectinfo §6* §c-§6 * §9---> retirer tous les effets de tous les joueurs"));
	}

	@Test
	void listGivesEveryEffectOnOneLine() {
		List<String> list = run(console, "effectinfo list");
		assertEquals(1, list.size());
		// Names are capitalised with the rest in lower case and joined by the §f|§2 separator, in
		// effect id order.
		assertTrue(list.get(0).startsWith("§2Speed §f|§2 Slow §f|§2 Fast_digging"));
		assertTrue(list.get(0).contains("Levitation §f|§2 Luck"));
	}

	@Test
	void lookAtPlayerShowsLevelTimeAndBeacon() {
		// 2460 ticks are 123 seconds, shown as 2 min 3 s; amplifier 1 is shown as level II.
		bob.addPotionEffect(new PotionEffect(PotionEffectType.getByName("speed"), 2460, 1, false, true));
		// 600 ticks are 30 seconds; ambient true is the beacon case, tagged [Balise], and
		// amplifier 0 gets no numeral.
		bob.addPotionEffect(new PotionEffect(PotionEffectType.getByName("jump"), 600, 0, true, true));
		List<String> look = run(console, "effectinfo Bob");
		assertTrue(look.contains("§6Effets de §2Bob§6 :"));
		assertTrue(look.contains("§6[Speed II]§9 §9temps restant : §e2§9 min 3§9 s"), look.toString());
		assertTrue(look.contains("§b[Balise] §6[Jump]§9 §9temps restant : §c30§9 s"), look.toString());
		assertTrue(run(console, "effectinfo Alice").contains("§9Aucun effet actif."));
		assertEquals(List.of("§cCe joueur n'est pas en ligne."), run(console, "effectinfo Carl"));
	}

	@Test
	void lookAtEveryone() {
		// With no effects on anyone, listing everyone gives only the no-player message.
		assertEquals(List.of("§9Aucun joueur n'est concerné."), run(console, "effectinfo *"));
		run(console, "effectinfo Bob + jump");
		List<String> look = run(console, "effectinfo *");
		// contains compares whole messages, so Bob must be a message of his own, and Alice, who
		// has no effect, must not be listed.
		assertTrue(look.contains("Bob") && !look.contains("Alice"), look.toString());
	}

	@Test
	void whoHasAnEffect() {
		run(console, "effectinfo Bob + speed");
		// The effect name matches in any case and is shown in the title as typed.
		List<String> info = run(console, "effectinfo info SPEED");
		assertTrue(info.contains("§6Joueurs ayant l'effet §2SPEED§6 :") && info.contains("Bob"), info.toString());
		assertTrue(run(console, "effectinfo info jump").contains("§9Aucun joueur n'est concerné."));
		assertEquals(List.of("§cCet effet n'existe pas."), run(console, "effectinfo info nosuch"));
	}

	@Test
	void giveAPlayerAnEffect() {
		// 30 seconds become 600 ticks and level 2 becomes amplifier 1, as the effects check below
		// shows.
		assertEquals(List.of("§aEffet §6SPEED §adonné à §6Alice§a."), run(console, "effectinfo Alice + speed 30 2"));
		// alice in lower case still finds Alice; with no duration or level, unluck gets 1200
		// ticks, which is 60 seconds, at amplifier 0.
		run(console, "effectinfo alice + unluck");
		assertEquals("[SPEED:600t-x1, UNLUCK:1200t-x0]", effects(alice));
	}

	@Test
	void takeAnEffectFromAPlayer() {
		run(console, "effectinfo Alice + speed");
		run(console, "effectinfo Alice + jump");
		assertEquals(List.of("§aEffet §6SPEED §aretiré à §6Alice§a."), run(console, "effectinfo Alice - speed"));
		assertEquals("[JUMP:1200t-x0]", effects(alice));
	}

	@Test
	void clearAPlayer() {
		run(console, "effectinfo Alice + speed");
		run(console, "effectinfo Alice + jump");
		assertEquals(List.of("§aTous les effets de §6Alice §aont été retirés."), run(console, "effectinfo Alice - *"));
		assertEquals("[]", effects(alice));
	}

	@Test
	void giveEveryone() {
		// One message per online player; 10 seconds give 200 ticks and level 1 gives amplifier 0.
		assertEquals(2, run(console, "effectinfo * + speed 10 1").size());
		assertEquals("[SPEED:200t-x0]", effects(alice));
		assertEquals("[SPEED:200t-x0]", effects(bob));
	}

	@Test
	void takeAnEffectFromEveryoneHandlesEachPlayer() {
		run(console, "effectinfo Bob + speed");
		// Players are handled in the order they came online, Alice first, and a player without the
		// effect only gets a refusal of their own.
		assertEquals(List.of("§6Alice §cn'a pas cet effet.", "§aEffet §6SPEED §aretiré à §6Bob§a."), run(console, "effectinfo * - speed"));
		assertEquals("[]", effects(bob));
	}

	@Test
	void clearEveryoneHandlesEachPlayer() {
		run(console, "effectinfo Bob + speed");
		run(console, "effectinfo Bob + jump");
		// Alice, who has no effects, gets the single-player refusal, and Bob is still cleared
		// after it.
		assertEquals(List.of("§cCe joueur n'a aucun effet.", "§aTous les effets de §6Bob §aont été retirés."), run(console, "effectinfo * - *"));
		assertEquals("[]", effects(bob));
	}

	@Test
	void eiShortcutRunsAsEffectinfo() {
		server.handle("op Bob");
		assertEquals(List.of("§aEffet §6SPEED §adonné à §6Alice§a."), run(bob, "Bob> /ei Alice + speed"));
		assertEquals("[SPEED:1200t-x0]", effects(alice));
		// eixyz is not taken as the shortcut, and the server reports it as an unknown command.
		assertEquals(List.of("Unknown command: eixyz"), run(bob, "Bob> /eixyz"));
	}

	@Test
	void tabCompletesPlayersAndEffects() {
		// Alice is left out, so player names are filtered by the typed prefix, ignoring case.
		assertEquals(List.of("Bob"), server.tabComplete(alice, "/effectinfo b"));
		assertEquals(List.of("Speed"), server.tabComplete(alice, "/effectinfo info sp"));
		assertEquals(List.of("Fire_resistance"), server.tabComplete(alice, "/effectinfo Bob + fi"));
		// No effect starts with zz, and the expected answer is a list holding one empty string,
		// not an empty list.
		assertEquals(List.of(""), server.tabComplete(alice, "/effectinfo Bob - zz"));
	}

	@Test
	void playerWithoutPermissionIsRefused() {
		// Alice is not op, so both the list and the give are refused.
		assertEquals(List.of("§cVous n'avez pas la permission."), run(alice, "Alice> /effectinfo list"));
		assertEquals(List.of("§cVous n'avez pas la permission."), run(alice, "Alice> /effectinfo Bob + speed"));
		assertEquals("[]", effects(bob));
	}

	@Test
	void getContentReadsDataFolderFile() {
		// The saved default configuration names fr_FR, which is why the other tests expect French
		// text.
		assertTrue(EffectInfo.get().getContent("config.yml").contains("language: fr_FR"));
	}

	@Test
	void errorsChangeNothing() {
		run(console, "effectinfo Bob + jump");
		String notANumber = "§cLa durée et le niveau doivent être des nombres.", unknown = "§cCet effet n'existe pas.";
		assertEquals(List.of(notANumber), run(console, "effectinfo Alice + speed 30 x"));
		// A bad duration is refused before anyone gets the effect, even with *.
		assertEquals(List.of(notANumber), run(console, "effectinfo * + speed x"));
		// For + with an unknown effect only the first message is pinned down; for - it must be the
		// only message.
		assertEquals(unknown, run(console, "effectinfo Alice + nosuch").get(0));
		assertEquals(unknown, run(console, "effectinfo * + nosuch").get(0));
		assertEquals(List.of(unknown), run(console, "effectinfo Alice - nosuch"));
		assertEquals(List.of(unknown), run(console, "effectinfo * - nosuch"));
		assertEquals(List.of("§cCe joueur n'a pas cet effet."), run(console, "effectinfo Alice - jump"));
		assertEquals(List.of("§cCe joueur n'a aucun effet."), run(console, "effectinfo Alice - *"));
		assertEquals(List.of("§cCe joueur n'est pas en ligne."), run(console, "effectinfo Carl + speed"));
		// Alice still has nothing and Bob only the jump from the start, so none of the failed
		// lines above changed anyone.
		assertEquals("[]", effects(alice));
		assertEquals("[JUMP:1200t-x0]", effects(bob));
	}
}
