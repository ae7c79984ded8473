// Stand-in for Forge's FMLClientSetupEvent: posted on the MOD bus when the client sets up.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
