/*
 * Keeps one process-wide ShopWorldData and drives its life cycle. tick lets it restock from the
 * world time func_82737_E(). save and load move it to and from shop_data.dat in the directory from
 * func_72860_G().func_75765_b(). forceRefreshShop rebuilds it, saves it and pushes it to players.
 * Players are reached only while their field_71070_bA is a ContainerShop, and each gets a
 * PacketSyncShopData built for that container's position.
 */
package com.solvinix.treasuresmod.blocks.shop;

import com.solvinix.treasuresmod.network.ModNetworkHandler;
import com.solvinix.treasuresmod.network.PacketSyncShopData;

import java.io.File;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

public class ServerShopManager {
    private static final ServerShopManager INSTANCE = new ServerShopManager();
    private ShopWorldData worldData;
    
    private ServerShopManager() {
        this.worldData = new ShopWorldData();
    }
    
    public static ServerShopManager getInstance() {
        return INSTANCE;
    }
    
    public ShopWorldData getWorldData() {
        return worldData;
    }
    
    public void tick(WorldServer world) {
        worldData.checkAndUpdateStock(world.func_82737_E());
    }
    
    public long getTimeUntilUpdate(WorldServer world) {
        return worldData.getTimeUntilUpdate(world.func_82737_E());
    }
    
    /**
     * Leaves an empty instance; the next tick finds both lists empty and generates fresh stock.
     */
    public void reset() {
        worldData = new ShopWorldData();
    }
    
    public void syncToAllPlayers(WorldServer world) {
        for (EntityPlayer player : world.field_73010_i) {
            // Players without a ContainerShop open receive nothing here.
            if (player.field_71070_bA instanceof ContainerShop) {
                ContainerShop container = (ContainerShop) player.field_71070_bA;
                ModNetworkHandler.INSTANCE.sendTo(
                    new PacketSyncShopData(container.getPos(), worldData, world), 
                    (EntityPlayerMP) player
                );
            }
        }
    }
    
    /**
     * Replaces the data rather than re-initializing the old object, then saves before syncing so
     * the file already matches what players are shown.
     */
    public void forceRefreshShop(WorldServer world) {
        worldData = new ShopWorldData();
        worldData.initialize(world.func_82737_E());
        
        save(world);
        
        syncToAllPlayers(world);
    }
    
    public void save(WorldServer world) {
        try {
            File worldDir = world.func_72860_G().func_75765_b();
            File dataFile = new File(worldDir, "shop_data.dat");
            
            NBTTagCompound compound = worldData.writeToNBT();
            CompressedStreamTools.func_74795_b(compound, dataFile);
        } catch (IOException e) {
            // Write failures are only printed; the in-memory data stays as it was.
            e.printStackTrace();
        }
    }
    
    public void load(WorldServer world) {
        try {
            File worldDir = world.func_72860_G().func_75765_b();
            File dataFile = new File(worldDir, "shop_data.dat");
            
            // With no file yet, stock is generated from the current time; a file that reads as
            // null leaves the current data untouched.
            if (dataFile.exists()) {
                NBTTagCompound compound = CompressedStreamTools.func_74797_a(dataFile);
                if (compound != null) {
                    worldData.readFromNBT(compound);
                }
            } else {
                worldData.initialize(world.func_82737_E());
            }
        } catch (IOException e) {
            // On a read error fresh stock is generated from the current time.
            e.printStackTrace();
            worldData.initialize(world.func_82737_E());
        }
    }
}
