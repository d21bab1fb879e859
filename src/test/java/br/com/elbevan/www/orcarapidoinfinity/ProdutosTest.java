/*
 * Exercises the product screens in Robolectric. The helpers save a product through the insert
 * form, build a list screen from an intent, read product names back from the adapter's cursor, and
 * tap a row to capture the intent that tap starts. The main test walks through insert, list, edit
 * and delete, reopening the list from each intent the screens start. The last test reads the names
 * straight from BancoController. OrcamentoTest reuses these helpers.
 */
package br.com.elbevan.www.orcarapidoinfinity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProdutosTest {

    static void insere(String produto, String descricao, String unidade, String preco) {
        InserirDados tela = Robolectric.buildActivity(InserirDados.class).setup().get();
        ((EditText) tela.findViewById(R.id.ETProdutoAlt)).setText(produto);
        ((EditText) tela.findViewById(R.id.ETDescricaoAlt)).setText(descricao);
        ((EditText) tela.findViewById(R.id.ETUnidadeAlt)).setText(unidade);
        ((EditText) tela.findViewById(R.id.ETPrecoAlt)).setText(preco);
        tela.findViewById(R.id.BtInserir).performClick();
        // Each insert must show the success toast, so a failed insert stops the calling test here.
        assertEquals("Registro Inserido com sucesso", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the list screen that intent names and returns its list. */
    static ListView lista(Class<? extends Consulta> tela, Intent intent) {
        assertEquals(tela.getName(), intent.getComponent().getClassName());
        Consulta consulta = Robolectric.buildActivity(tela, intent).setup().get();
        return consulta.findViewById(R.id.listView);
    }

    private static String[] nomes(ListView lista) {
        String[] nomes = new String[lista.getAdapter().getCount()];
        for (int i = 0; i < nomes.length; i++) {
            // Column 1 of each cursor row is read as the product name, following the _id, produto
            // order of the list's query.
            nomes[i] = ((Cursor) lista.getAdapter().getItem(i)).getString(1);
        }
        return nomes;
    }

    /** Taps the product at posicao and returns the intent that the tap starts. */
    static Intent toca(ListView lista, int posicao) {
        // The adapter's item id is the row's _id, the value a real tap passes on and that Consulta
        // sends as "codigo".
        lista.performItemClick(null, posicao, lista.getAdapter().getItemId(posicao));
        Activity tela = (Activity) lista.getContext();
        // The list screen closes itself after a tap.
        assertTrue(tela.isFinishing());
        return shadowOf(tela).getNextStartedActivity();
    }

    private static Alterar abreAlterar(Intent intent) {
        assertEquals(Alterar.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Alterar.class, intent).setup().get();
    }

    private static String texto(Activity tela, int id) {
        return ((EditText) tela.findViewById(id)).getText().toString();
    }

    @Test
    public void insertListEditAndDeleteProducts() {
        Intent consulta = new Intent(RuntimeEnvironment.getApplication(), Consulta.class);
        // Before any insert, the list has no rows.
        assertEquals(0, lista(Consulta.class, consulta).getAdapter().getCount());

        insere("Parafuso", "Aço 6mm", "cx", "2.50");
        insere("Porca", "Latão", "un", "0.40");
        ListView produtos = lista(Consulta.class, consulta);
        assertEquals(Arrays.asList("Parafuso", "Porca"), Arrays.asList(nomes(produtos)));

        Intent editar = toca(produtos, 0);
        // The "codigo" extra is the row id converted to a String.
        assertEquals(String.valueOf(produtos.getAdapter().getItemId(0)), editar.getStringExtra("codigo"));
        Alterar alterar = abreAlterar(editar);
        assertEquals("Parafuso", texto(alterar, R.id.ETProduto));
        assertEquals("Aço 6mm", texto(alterar, R.id.ETDescricao));
        assertEquals("cx", texto(alterar, R.id.ETUnidade));
        assertEquals("2.50", texto(alterar, R.id.ETPreco));
        ((EditText) alterar.findViewById(R.id.ETProduto)).setText("Parafuso Inox");
        ((EditText) alterar.findViewById(R.id.ETPreco)).setText("3.10");
        alterar.findViewById(R.id.BtAlterarProd).performClick();
        assertTrue(alterar.isFinishing());
        // Saving an edit closes Alterar and starts a new list, which is built here from that
        // intent.
        produtos = lista(Consulta.class, shadowOf(alterar).getNextStartedActivity());
        assertEquals(Arrays.asList("Parafuso Inox", "Porca"), Arrays.asList(nomes(produtos)));
        Alterar editado = abreAlterar(toca(produtos, 0));
        assertEquals("3.10", texto(editado, R.id.ETPreco));
        // Only the name and price were edited, so the description keeps its old value.
        assertEquals("Aço 6mm", texto(editado, R.id.ETDescricao));

        editado.findViewById(R.id.BtDeletar).performClick();
        assertEquals("Cadastro Deletado", ShadowToast.getTextOfLatestToast());
        assertTrue(editado.isFinishing());
        // Deleting also closes the screen and starts a new list without the deleted row.
        produtos = lista(Consulta.class, shadowOf(editado).getNextStartedActivity());
        assertEquals(Arrays.asList("Porca"), Arrays.asList(nomes(produtos)));
    }

    @Test
    public void getAllLabelsGivesEveryNameInTableOrder() {
        insere("Parafuso", "", "", "1");
        insere("Arruela", "", "", "2");
        BancoController banco = new BancoController(RuntimeEnvironment.getApplication());
        // Arruela would sort before Parafuso, so this order shows that the names come in insertion
        // order, not alphabetically.
        assertEquals(Arrays.asList("Parafuso", "Arruela"), banco.getAllLabels());
    }
}
