/*
 * Runs the ChestSell plug-in on the stub server. Each test feeds command lines through standard
 * input and compares what is printed, with colour codes removed. Before each test, standard output
 * goes to a fresh buffer, and afterwards the console is restored, so only that test's messages are
 * compared.
 */
import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class ChestSellTest {
  static final PrintStream console = System.out;
  final ByteArrayOutputStream out = new ByteArrayOutputStream();

  @Before
  public void capture() throws Exception { System.setOut(new PrintStream(out, true, "UTF-8")); }

  @After
  public void restore() { System.setOut(console); }

  String run(String input, String... permissions) throws Exception {
    System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
    Server.main(permissions);
    // Drops each section sign and the character after it, which are the colour codes, so the
    // expected text can be plain.
    return out.toString("UTF-8").replaceAll("§.", "");
  }

  @Test
  public void sellsFromChestsInReach() throws Exception {
    // Diamonds are worth 100 each. Radius 29 misses the chest 30 blocks up, while radius 99
    // reaches its 8 diamonds.
    assertEquals("You have sold 3 of diamond for $300.0\nBalance: $300.0\n"
        + "You have sold 0 of all for $0.0\nBalance: $300.0\n"
        + "You have sold 8 of all for $800.0\nBalance: $1100.0\n",
        run("cs diamond\ncsell all 29\nchestsell all 99\n", "chestsell.sell.*", "chestsell.radius.*"));
  }

  @Test
  public void refusesWithoutPermission() throws Exception {
    assertEquals("You do not have permission to sell that item!\n"
        + "You do not have permission for that big radius!\n---»» /chestsell <item> [radius]\n",
        run("cs dirt\ncs diamond 6\ncs\n", "chestsell.sell.diamond", "chestsell.radius.5"));
  }

  @Test
  public void disablesWithoutEssentialsAndVault() throws Exception {
    Server server = new Server();
    JavaPlugin.load(server, "ChestSell");
    String printed = out.toString("UTF-8");
    assertTrue(printed.contains("This plugin requires Essentials") && printed.contains("SetupEconomy FAILED"));
    assertTrue(server.plugins.isEmpty());
  }
}
