/*
 * Adds a chest-selling command on top of Essentials item worths and a Vault economy. onEnable
 * finds Essentials and the economy provider, and both are needed before a command can pay out.
 * onCommand checks the sender, the item and radius permissions, then calls sell. sell scans a cube
 * of blocks around the player, takes every priced matching stack out of each chest it finds, and
 * returns the total price and item count. The caller then deposits that total.
 */
import com.earth2me.essentials.IEssentials;

import java.math.BigDecimal;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ChestSell extends JavaPlugin implements Listener{
 
  /**
   * Essentials handle for item lookup and worth, set in onEnable when the plugin is present.
   */
  IEssentials ess = null;
  /**
   * Becomes true only when Essentials was found; onCommand refuses to sell while it is false.
   */
  boolean enabled = false;
  
  /**
   * Economy provider filled by setupEconomy and used to deposit sale money.
   */
  Economy econ = null;
  
  public void onEnable(){
    super.onEnable();
      getServer().getPluginManager().registerEvents(this, this);
      if(getServer().getPluginManager().getPlugin("Essentials") != null){
          ess = (IEssentials) getServer().getPluginManager().getPlugin("Essentials");
          enabled = true;
      }else{
    	  log("§c----------------------------------");
    	  log(" ");
          log("§bChestSell §8» §cThis plugin requires Essentials to use item prices.");
          log(" ");
          log("§c----------------------------------");
      }
      // Without Vault and a registered economy the plugin disables itself, because commands would
      // have nowhere to deposit money.
      if (!setupEconomy() ) {
    	    getServer().getConsoleSender().sendMessage("§c§lSetupEconomy FAILED -- You need Vault AND an Economy Plugin for this plugin to work");
    	    getServer().getPluginManager().disablePlugin(this);
    	}
  }
  /**
   * Returns true only when Vault is loaded and an Economy service is registered with a non-null
   * provider.
   */
  boolean setupEconomy() {
	    if (getServer().getPluginManager().getPlugin("Vault") == null) {
	        return false;
	    }
	    RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	    if (rsp == null) {
	        return false;
	    }
	    econ = rsp.getProvider();
	    return econ != null;
	}
  
  void log(String s){
    getServer().getConsoleSender().sendMessage(s);
  }
  
  /**
   * Anything that Integer.parseInt rejects gives false, such as "1.5", "ten" or a value beyond int
   * range.
   */
  boolean isInt(String s){
	    try { 
	        Integer.parseInt(s); 
	    } catch(NumberFormatException e) { 
	        return false; 
	    }
	    return true;
  }
  
  
  /**
   * Returns {total price, item count}. Items are removed from the chests as they are counted.
   */
  BigDecimal[] sell(Player p, String t, int r){
	  BigDecimal sell = BigDecimal.valueOf(0.0);
	  BigDecimal amt = BigDecimal.valueOf(0.0);
	  
	  try {
		  // "all" or "everything" sells every priced item rather than one type.
		  boolean all = t.equalsIgnoreCase("all") || t.equalsIgnoreCase("everything");
		  ItemStack item = null;
		  if(!all){
			  item = ess.getItemDb().get(t);
				// Only the looked-up item's type is used below.
				item.setAmount(1);
		  }
		  
		// The scan covers a cube 2r+1 blocks wide around the player, so r=5 visits 11×11×11 = 1331
		// blocks.
		for(int x = -r; x < r + 1; x++){
			for(int y = -r; y < r+1; y++){
				for(int z = -r; z < r+1; z++){
					if(p.getLocation().add(x, y, z).getBlock().getType().toString().contains("CHEST") && p.getLocation().add(x, y, z).getBlock().getState() instanceof Chest){
						Chest chest = (Chest) (p.getLocation().add(x, y, z).getBlock().getState());
						// When one type is being sold, chests without that type are skipped.
						if((!all && chest.getInventory().contains(item.getType())) || all){
							for(ItemStack i : chest.getBlockInventory()){
								if(i != null && (all || i.getType().equals(item.getType()))){
									// only sell items that have a non-zero worth
									if(ess.getWorth().getPrice(i) != null && ess.getWorth().getPrice(i).compareTo(BigDecimal.ZERO) != 0){
										// Each stack is worth its unit price times its size, so a
										// price of 2.5 on a stack of 64 adds 160.
										sell = sell.add(ess.getWorth().getPrice(i).multiply(BigDecimal.valueOf(i.getAmount())));
										amt = amt.add(BigDecimal.valueOf(i.getAmount()));
										chest.getBlockInventory().removeItem(i);
									}
								}
							}
						}
					}
				}
			}
		}
		return new BigDecimal[]{sell, amt};
	  }catch(Exception e){
		  getServer().getConsoleSender().sendMessage(e.getMessage());
	  }
	 
	  return new BigDecimal[]{sell, amt};
  }
  
public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
    if(sender instanceof Player){
        Player p = (Player) sender;
        if(label.equalsIgnoreCase("chestsell") || label.equalsIgnoreCase("csell") || label.equalsIgnoreCase("cs")){
        	if(enabled){
		        if(args.length == 2 && isInt(args[1])){
		            
		        	if(p.hasPermission("chestsell.sell." + args[0].toLowerCase()) || p.hasPermission("chestsell.sell.*")){
		        		
		        		boolean enter = false;
		        		
		        		// Any radius permission at or above the requested radius and below 100 is
		        		// enough. For a request of 10, chestsell.radius.15 is found when i reaches
		        		// 15.
		        		for(int i = Integer.parseInt(args[1]); i < 100; i++){
				        		if(p.hasPermission("chestsell.radius." + i) || p.hasPermission("chestsell.radius.*")){
				        			enter = true;
				        			break;
				        		}
		        		}
		        		if(enter){
		        			// The radius passed to sell is capped at 30 even when the permission
		        			// allows more.
		        			BigDecimal sell[] = sell(p, args[0], Integer.parseInt(args[1]) > 30 ? 30 : Integer.parseInt(args[1]));
			        		p.sendMessage("§eYou have sold §7" + sell[1].intValue() + " §eof §7" + args[0] + " §efor §a$" + sell[0]);
			        		econ.depositPlayer(p, sell[0].doubleValue());
		        		}else{
		        			p.sendMessage("§cYou do not have permission for that big radius!");
		        		}

		        	}else{

		        		p.sendMessage("§cYou do not have permission to sell that item!");
		        	}
		            
		            
		        }else if(args.length == 1){
		            
		        	if(p.hasPermission("chestsell.sell." + args[0].toLowerCase()) || p.hasPermission("chestsell.sell.*")){
		        		// With no radius given, a radius of 5 is used and no radius permission is
		        		// checked.
		        		BigDecimal sell[] = sell(p, args[0], 5);
		        		p.sendMessage("§eYou have sold §7" + sell[1].intValue() + " §eof §7" + args[0] + " §efor §a$" + sell[0]);
		        		econ.depositPlayer(p, sell[0].doubleValue());
		        	}else{

		        		p.sendMessage("§cYou do not have permission to sell that item!");
		        	}
		        	
		        }else{
		            p.sendMessage("§7§o---»»§c /chestsell <item> [radius]");
		        }
        	}else{
		    	p.sendMessage("§bChestSell §8» §cEssentials is required to use this plugin.");
		    }
    	}else{
    		p.sendMessage("§bChestSell §8» §cEssentials is required to use this plugin.");
    	}
    }else{
        log("§bChestSell §8» §cCommands are only allowed in-game.");
    }
    return super.onCommand(sender, command, label, args);
}
  
}
