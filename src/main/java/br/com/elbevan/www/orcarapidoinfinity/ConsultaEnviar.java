package br.com.elbevan.www.orcarapidoinfinity;

/**
 * Product list for the quote: the tapped product goes back to EnviarActivity, which fills the slot
 * kept in Variaveis.Entrada1.
 */
public class ConsultaEnviar extends Consulta {

    @Override
    protected Class<?> destino() {
        return EnviarActivity.class;
    }
}
