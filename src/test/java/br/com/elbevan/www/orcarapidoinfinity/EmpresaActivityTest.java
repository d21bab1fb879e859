/*
 * Checks the company form in Robolectric. Values saved beforehand through SPManager appear in the
 * fields on start, the phone fields reformat as keys are typed and deleted, an empty company
 * blocks saving, and a complete form writes every field back. Both helpers edit the field's
 * Editable at the cursor one character at a time, so the mask's watcher reacts to each keystroke
 * as it would on a device.
 */
package br.com.elbevan.www.orcarapidoinfinity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import br.com.elbevan.www.orcarapidoinfinity.util.SPManager;

@RunWith(RobolectricTestRunner.class)
public class EmpresaActivityTest {

    private static void digita(EditText campo, String teclas) {
        for (char tecla : teclas.toCharArray()) {
            // Inserting at the selection end, rather than setting the whole text, lets the watcher
            // rewrite the field after every key. The mask then moves the cursor to the end, so the
            // next key lands after the reformatted text.
            campo.getText().insert(campo.getSelectionEnd(), String.valueOf(tecla));
        }
    }

    private static void apaga(EditText campo, int vezes) {
        for (int i = 0; i < vezes; i++) {
            int fim = campo.getSelectionEnd();
            // Removes the character before the cursor, like a backspace. Deleting the '4' after
            // the dash leaves "(11)98765-", which masks to "(11)98765", so the next press deletes
            // a digit instead of stalling on the separator.
            campo.getText().delete(fim - 1, fim);
        }
    }

    @Test
    public void formOpensFilledMasksPhonesChecksRequiredFieldsAndSaves() {
        Context contexto = RuntimeEnvironment.getApplication();
        SPManager.salvaNovoEmpresa(contexto, "Loja");
        SPManager.salvaNovoTelefone(contexto, "1133334444");
        EmpresaActivity activity = Robolectric.buildActivity(EmpresaActivity.class).setup().get();
        EditText empresa = activity.findViewById(R.id.ETEmpresa);
        EditText telefone = activity.findViewById(R.id.ETTelefone);
        EditText celular = activity.findViewById(R.id.ETCelular);
        assertEquals("Loja", empresa.getText().toString());
        // This is what the pattern (##)#####-##### gives ten digits: 11 in the brackets, then
        // 33334, the dash, and 444 for the last three slots.
        assertEquals("(11)33334-444", telefone.getText().toString());

        digita(celular, "11987654321");
        assertEquals("(11)98765-4321", celular.getText().toString());
        apaga(celular, 6);
        assertEquals("(11)987", celular.getText().toString());
        apaga(celular, 3);
        // After three more deletes only the digits 11 remain. The closing bracket is written only
        // when a digit follows it, so the field shows "(11", and retyping the rest brings back the
        // full number.
        assertEquals("(11", celular.getText().toString());
        digita(celular, "987654321");

        empresa.setText("");
        ((EditText) activity.findViewById(R.id.ETNome)).setText("Ana");
        ((EditText) activity.findViewById(R.id.ETEmail)).setText("ana@loja.example");
        ((EditText) activity.findViewById(R.id.ETObservacao)).setText("Entrega em 2 dias");
        activity.findViewById(R.id.BtSalvarDados).performClick();
        // With the company empty, saving sets the field error, shows no toast and leaves the
        // stored company as it was.
        assertEquals("Campo obrigatório", empresa.getError().toString());
        assertNull(ShadowToast.getLatestToast());
        assertEquals("Loja", SPManager.getEmpresaSalva(contexto));

        empresa.setText("Loja Nova");
        activity.findViewById(R.id.BtSalvarDados).performClick();
        assertEquals("Dados Salvos", ShadowToast.getTextOfLatestToast());
        assertEquals("Loja Nova", SPManager.getEmpresaSalva(contexto));
        assertEquals("Ana", SPManager.getNomeSalvo(contexto));
        // The phones are stored in their masked form, not as bare digits.
        assertEquals("(11)33334-444", SPManager.getTelefoneSalvo(contexto));
        assertEquals("(11)98765-4321", SPManager.getCelularSalvo(contexto));
        assertEquals("ana@loja.example", SPManager.getEmailSalvo(contexto));
        assertEquals("Entrega em 2 dias", SPManager.getObservacaoSalvo(contexto));
    }
}
