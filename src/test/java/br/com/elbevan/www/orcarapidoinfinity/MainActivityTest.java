/*
 * Drives the home screen in Robolectric. inicia stores a start counter through SPManager before
 * the screen is built, which sets up each rating-prompt case. proxima drains the main looper
 * before reading the next started intent, so any work a click queued has already run. The tests
 * cover the counter and the rating dialog, the offline toast, the buttons that open other screens,
 * sharing from both the button and the menu, and the menu's outside links.
 */
package br.com.elbevan.www.orcarapidoinfinity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.elbevan.www.orcarapidoinfinity.util.SPManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity inicia(String contador) {
        SPManager.salvaNovoClassificacao(RuntimeEnvironment.getApplication(), contador);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent proxima(MainActivity activity) {
        // Dialog button clicks may post their work to the main looper, and without idling
        // getNextStartedActivity could still return nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void offlineStartShowsToastCountsAndAsksNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the start counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = inicia("4");
        assertEquals("Sem internet o APP não funciona.", ShadowToast.getTextOfLatestToast());
        // The start still counts, so 4 becomes 5, but even at this count no rating dialog appears
        // while offline.
        assertEquals("5", SPManager.getClassificacaoSalvo(activity));
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void fifthStartAsksForRatingAndSimOpensStoreAndStores110() {
        // A stored 4 makes this the fifth start, which shows the rating dialog when a network is
        // present.
        MainActivity activity = inicia("4");
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent loja = proxima(activity);
        assertEquals(Intent.ACTION_VIEW, loja.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.orcarapido", loja.getDataString());
        // Accepting stores 110, which is above 100, the point past which the later test shows no
        // prompt.
        assertEquals("110", SPManager.getClassificacaoSalvo(activity));
    }

    @Test
    public void maisTardeStores3() {
        // A stored 99 still prompts. Declining opens nothing and sets the counter back to 3, a
        // value that does not prompt, while 4 does.
        MainActivity activity = inicia("99");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(proxima(activity));
        assertEquals("3", SPManager.getClassificacaoSalvo(activity));
    }

    @Test
    public void noPromptBeforeTheFifthStartNorAfterTheHundredth() {
        inicia("3");
        assertNull(ShadowDialog.getLatestDialog());
        // Each start adds one, so 100 is stored back as 101, and at that count no dialog appears.
        MainActivity activity = inicia("100");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("101", SPManager.getClassificacaoSalvo(activity));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = inicia("");
        activity.findViewById(R.id.IBEmpresa).performClick();
        assertEquals(EmpresaActivity.class.getName(), proxima(activity).getComponent().getClassName());
        activity.findViewById(R.id.IBorcamento).performClick();
        assertEquals(EnviarActivity.class.getName(), proxima(activity).getComponent().getClassName());

        // Item positions map to screens: position 0 opens InserirDados and position 1 opens
        // Consulta. Each pass taps IBProduto again to get a fresh chooser before picking.
        Class<?>[] telas = {InserirDados.class, Consulta.class};
        for (int item = 0; item < telas.length; item++) {
            activity.findViewById(R.id.IBProduto).performClick();
            AlertDialog escolha = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView titulo = escolha.findViewById(android.support.v7.appcompat.R.id.alertTitle);
            assertEquals("Escolha:", titulo.getText().toString());
            // The list position is also passed as the item id.
            escolha.getListView().performItemClick(null, item, item);
            assertEquals(telas[item].getName(), proxima(activity).getComponent().getClassName());
        }
    }

    @Test
    public void shareButtonAndMenuItemSendTheAppText() {
        MainActivity activity = inicia("");
        activity.findViewById(R.id.IBtCompartilhar).performClick();
        Intent botao = proxima(activity);
        shadowOf(activity).clickMenuItem(R.id.action_compartilhar);
        Intent menu = proxima(activity);
        // Both routes must produce the same chooser, wrapping a plain-text send with the same
        // subject and text.
        for (Intent chooser : new Intent[]{botao, menu}) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, envio.getAction());
            assertEquals("text/plain", envio.getType());
            assertEquals("Studio Exemplo", envio.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith("Envie Orçamentos"));
        }
    }

    @Test
    public void menuHasFiveItemsAndLinksOpenTheirPages() {
        MainActivity activity = inicia("");
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        // Five items exist, but only the four link items are checked here. action_compartilhar is
        // exercised by the share test.
        assertEquals(5, menu.size());
        int[] itens = {R.id.action_elbevan, R.id.action_youtube, R.id.action_playstore, R.id.action_facebook};
        String[] paginas = {"http://www.studioexemplo.example", "http://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER",
                "http://play.google.com/store/apps/dev?id=DEVELOPER_ID_PLACEHOLDER&hl=pt_BR", "https://www.facebook.com/studioexemplo"};
        for (int i = 0; i < itens.length; i++) {
            // clickMenuItem must report the item as handled, and each click must start a view
            // intent for the page at the same array index.
            assertTrue(shadowOf(activity).clickMenuItem(itens[i]));
            Intent pagina = proxima(activity);
            assertEquals(Intent.ACTION_VIEW, pagina.getAction());
            assertEquals(paginas[i], pagina.getDataString());
        }
    }
}
