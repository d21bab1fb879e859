package br.com.elbevan.www.orcarapidoinfinity.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input mask for EditText fields. In the pattern '#' takes one digit and every other character is
 * put in by the mask, so "(##)#####-#####" turns 11987654321 into (11)98765-4321.
 */
public class Mascara {

    public static TextWatcher mask(final EditText campo, final String mascara) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String formatado = aplica(s.toString(), mascara);
                // The masked text masks to itself, so the setText below comes back here once and
                // stops.
                if (!formatado.equals(s.toString())) {
                    campo.setText(formatado);
                    campo.setSelection(formatado.length());
                }
            }
        };
    }

    /**
     * Puts the digits of texto into the pattern. A fixed character is written only when a digit
     * follows it, so deleting the last digit never leaves the mask stuck on a separator.
     */
    static String aplica(String texto, String mascara) {
        String digitos = texto.replaceAll("[^0-9]", "");
        StringBuilder formatado = new StringBuilder();
        int i = 0;
        for (char m : mascara.toCharArray()) {
            if (i >= digitos.length()) {
                break;
            }
            if (m == '#') {
                formatado.append(digitos.charAt(i++));
            } else {
                formatado.append(m);
            }
        }
        return formatado.toString();
    }
}
