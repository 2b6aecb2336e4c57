package es.seltedor.eni.conversoreni.conversor;

/**
 * Interfaz de conversores para formar instancias de la misma.
 *
 * @param <T>
 *            Tipo de clase a convertir.
 * @param <D>
 *            Tipo de clase de destino.
 */
public interface Conversor<T, D> {
    /**
     * Convertir desde la clase suministrada parámetro al formato deseado.
     *
     * @param objeto
     *                El objeto a convertir.
     * @return El objeto convertido.
     */
    D convertirDe(T objeto);

    /**
     * Convertir desde el formato suministrado al formato deseado.
     *
     * @param objeto
     *                El objeto a convertir.
     * @return El objeto convertido.
     */
    T convertirA(D objeto);
}
