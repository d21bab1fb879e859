/*
 * Builds the home screen from the launcher intent and prints to standard output the started class,
 * the action bar title, each image button's resource name and description, every options menu
 * item, and any toast raised while starting. It asserts nothing.
 */
package br.com.elbevan.www.orcarapidoinfinity;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not a test: it starts the app from the manifest's launcher intent
 * in Robolectric, the host here, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Iniciar {

    @Test
    public void iniciaOApp() {
        Intent lancador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity tela = Robolectric.buildActivity(MainActivity.class, lancador).setup().visible().get();
        System.out.println("Started " + lancador.getComponent().getClassName());
        System.out.println("Action bar: " + tela.getSupportActionBar().getTitle());
        // Takes the first child of the content frame as the button container and prints only its
        // direct ImageButton children, so buttons nested deeper are not listed.
        ViewGroup botoes = (ViewGroup) ((ViewGroup) tela.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < botoes.getChildCount(); i++) {
            View botao = botoes.getChildAt(i);
            if (botao instanceof ImageButton) {
                System.out.println("Button " + tela.getResources().getResourceEntryName(botao.getId())
                        + ": " + botao.getContentDescription());
            }
        }
        // The PopupMenu only supplies an empty Menu here, and onCreateOptionsMenu fills it the way
        // the action bar would.
        Menu menu = new PopupMenu(tela, null).getMenu();
        tela.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
