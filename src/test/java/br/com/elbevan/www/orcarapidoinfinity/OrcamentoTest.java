/*
 * Follows a full quote. Two products are inserted through ProdutosTest, the sender's details are
 * saved through SPManager, and the quote screen is opened from the home screen. Choosing a product
 * for a slot finishes the quote screen and goes through ConsultaEnviar, so each choice returns a
 * newly built EnviarActivity that must still show what was entered before. The test then checks
 * the required quantity, the preview text, the share intent and the back button, and that a new
 * quote starts blank.
 */
package br.com.elbevan.www.orcarapidoinfinity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import br.com.elbevan.www.orcarapidoinfinity.util.SPManager;

@RunWith(RobolectricTestRunner.class)
public class OrcamentoTest {

    /** Opens the quote from the home screen's IBorcamento, as a user does. */
    private static EnviarActivity abreDaTelaInicial() {
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        inicio.findViewById(R.id.IBorcamento).performClick();
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        assertEquals(EnviarActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the quote screen from the intent the home button produced, so it gets whatever
        // extras that click added.
        return Robolectric.buildActivity(EnviarActivity.class, intent).setup().get();
    }

    /** Taps slot botao and picks the product at posicao in ConsultaEnviar. */
    private static EnviarActivity escolhe(EnviarActivity orcamento, int botao, int posicao) {
        orcamento.findViewById(botao).performClick();
        // The slot button closes the quote screen before the product list opens.
        assertTrue(orcamento.isFinishing());
        Intent consulta = shadowOf(orcamento).getNextStartedActivity();
        // Reuses ProdutosTest's helpers to build the list from the started intent and tap a row.
        // The tap yields the intent that leads back to the quote screen.
        Intent volta = ProdutosTest.toca(ProdutosTest.lista(ConsultaEnviar.class, consulta), posicao);
        assertEquals(EnviarActivity.class.getName(), volta.getComponent().getClassName());
        // The caller must carry on with the returned screen, because the old one is finishing.
        return Robolectric.buildActivity(EnviarActivity.class, volta).setup().get();
    }

    private static EditText campo(EnviarActivity tela, int id) {
        return tela.findViewById(id);
    }

    @Test
    public void quoteOfTwoProductsShowsMessageSharesItAndStartsAgain() {
        Context contexto = RuntimeEnvironment.getApplication();
        ProdutosTest.insere("Parafuso", "Aço 6mm", "cx", "2.50");
        ProdutosTest.insere("Porca", "Latão", "un", "0.40");
        SPManager.salvaNovoEmpresa(contexto, "Loja");
        SPManager.salvaNovoNome(contexto, "Ana");
        SPManager.salvaNovoCelular(contexto, "(11)98765-4321");
        SPManager.salvaNovoEmail(contexto, "ana@loja.example");

        EnviarActivity orcamento = abreDaTelaInicial();
        campo(orcamento, R.id.ETSolicitante).setText("Bruno");
        campo(orcamento, R.id.ETQuantidade1).setText("3");
        // Positions 0 and 1 are Parafuso and Porca because the list keeps insertion order.
        orcamento = escolhe(orcamento, R.id.BtProduto1, 0);
        orcamento = escolhe(orcamento, R.id.BtProduto2, 1);
        assertEquals("Parafuso", ((Button) orcamento.findViewById(R.id.BtProduto1)).getText().toString());
        assertEquals("un", ((TextView) orcamento.findViewById(R.id.TVUnidade2)).getText().toString());
        assertEquals("3", campo(orcamento, R.id.ETQuantidade1).getText().toString());
        // The requester name and the first quantity survive two rebuilds of the screen.
        assertEquals("Bruno", campo(orcamento, R.id.ETSolicitante).getText().toString());

        orcamento.findViewById(R.id.BtVisualizar).performClick();
        // With the second quantity empty, preview marks that field and opens no dialog.
        assertEquals("Campo obrigatório", campo(orcamento, R.id.ETQuantidade2).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        campo(orcamento, R.id.ETQuantidade2).setText("10");
        orcamento.findViewById(R.id.BtVisualizar).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        String mensagem = ((TextView) dialogo.findViewById(R.id.TVMensagem)).getText().toString();
        // Each line total is quantity times unit price with two decimals: 3 × 2.50 = 7.50 and 10 ×
        // 0.40 = 4.00. The phone line shows the saved mobile number, and since no observation was
        // saved the text ends with "Obs.: ".
        assertEquals("Olá Bruno,\nSegue a baixo orçamento solicitado:\n\n"
                + "Produto: Parafuso( Aço 6mm )\nQuantidade: 3\nValor Unit: R$ 2.50\nTotal: R$ 7.50\n\n"
                + "Produto: Porca( Latão )\nQuantidade: 10\nValor Unit: R$ 0.40\nTotal: R$ 4.00\n\n"
                + "Caso tenha dúvidas, estamos a disposição.\n\nAtenciosamente,\n\nAna\nLoja\n"
                + "Fone / Celular(WhatsApp):   (11)98765-4321\nE-mail: ana@loja.example\n\nObs.: ", mensagem);

        dialogo.findViewById(R.id.BtEnviarMsg).performClick();
        assertFalse(dialogo.isShowing());
        Intent chooser = shadowOf(orcamento).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        // The subject joins a fixed title with the saved company name, and the shared text must
        // equal the previewed message exactly.
        assertEquals("Orça Rápido - Loja", envio.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(mensagem, envio.getStringExtra(Intent.EXTRA_TEXT));

        orcamento.findViewById(R.id.BtVisualizar).performClick();
        Dialog outro = ShadowDialog.getLatestDialog();
        outro.findViewById(R.id.BtVoltar).performClick();
        assertFalse(outro.isShowing());
        // Voltar only closes the preview and starts nothing.
        assertNull(shadowOf(orcamento).getNextStartedActivity());

        EnviarActivity novo = abreDaTelaInicial();
        // After a quote has been sent, a quote opened again from the home screen shows the default
        // slot label and an empty quantity.
        assertEquals("Produto 1", ((Button) novo.findViewById(R.id.BtProduto1)).getText().toString());
        assertEquals("", campo(novo, R.id.ETQuantidade1).getText().toString());
    }
}
