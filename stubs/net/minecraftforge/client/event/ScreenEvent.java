// Stand-in for Forge's ScreenEvent (no Forge here).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public static class Init extends ScreenEvent {
        public Init(Screen screen) {
            super(screen);
        }

        /** Posted after the screen's own init(). */
        public static class Post extends Init {
            public Post(Screen screen) {
                super(screen);
            }

            /** Adds a widget to the screen, drawn and clicked with its own. */
            public void addListener(Button widget) {
                getScreen().addRenderableWidget(widget);
            }
        }
    }
}
