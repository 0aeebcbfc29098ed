// Stand-in for Forge's IEventBus (no Forge here).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class. */
    void register(Object target);

    /** Calls each handler whose parameter type the event is an instance of; true when cancelled. */
    boolean post(Event event);
}
